/*
 * Plain data holder for one grid cell: a label, an image resource id and a selected flag. The
 * label is fixed once constructed; the image id and the flag can be changed through setters.
 */
package com.dratabex.triangle.triangleAdapter;

public class TriangleJoysAndJoyGridItem {

    private String label;
    private int imageViewId;
    /**
     * The cell click handler reads this to work out the toggled value it reports; nothing in this
     * class flips it.
     */
    private boolean isSelected;

    public TriangleJoysAndJoyGridItem(String label, int imageViewId, boolean isSelected) {
        this.label = label;
        this.imageViewId = imageViewId;
        this.isSelected = isSelected;
    }

    public String getLabel() {
        return label;
    }

    public int getImageViewId() {
        return imageViewId;
    }

    public void setImageViewId(int imageViewId) {
        this.imageViewId = imageViewId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
