package listener;

/** The earn-actions screen as its list sees it: it can show the triangle actions dialog. */
public interface TriangleActionView {

    void showDialog();
}
