/*
 * Builds one question with two answers and starts the app's nav graph at open_question_details,
 * with that question as arguments. It waits for QuestionDetailsFragment to be the primary
 * navigation fragment with a view. Once its list holds three children, the test reads the
 * question's summary and nickname from row 0, and answer text and nickname from rows 1 and 2.
 */
package ca.renlerix.retail.rating_reviews.questions.details;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.questions.OpenQuestionDetails;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.ecom.domain.questions.Answer;
import ca.renlerix.retail.ecom.domain.questions.Question;
import ca.renlerix.testing.AppTestSupport;
import dagger.android.AndroidInjector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A product question's details (nav_graph open_question_details): the question first, then its answers in order. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class QuestionDetailsFragmentTest {

    /**
     * findViewByPosition returns null for a row that is not laid out, so callers first wait until
     * the list has its rows.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getLayoutManager().findViewByPosition(row).findViewById(id)).getText().toString();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theQuestionComesFirstAndItsAnswersFollow() throws Exception {
        Date day = new Date(1767225600000L);
        Question question = new Question("q-1", new ArrayList<>(Arrays.asList(
                new Answer("a-1", "Yes, it fits a 2019 model.", "Sam", day),
                new Answer("a-2", "It fits mine too.", "Lee", day))),
                "Does it fit a 2019 model?", 2, "Ari", day);
        AppTestSupport.Host host = AppTestSupport.startHost(c -> (AndroidInjector<Object>) c.createInjectorMap());
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.open_question_details,
                new OpenQuestionDetails(question).getArguments());
        AppTestSupport.idleUntil(() -> navHost.getChildFragmentManager().getPrimaryNavigationFragment() instanceof QuestionDetailsFragment
                && navHost.getChildFragmentManager().getPrimaryNavigationFragment().getView() != null);
        QuestionDetailsFragment screen = (QuestionDetailsFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView list = screen.requireView().findViewById(R.id.recyclerView);
        // Three rows: the question in row 0, then its two answers in list order.
        AppTestSupport.framesUntil(() -> list.getChildCount() == 3);

        assertEquals("Does it fit a 2019 model?", text(list, 0, R.id.summary));
        assertEquals("Ari", text(list, 0, R.id.nickname));
        assertEquals("Yes, it fits a 2019 model.", text(list, 1, R.id.text));
        // Row 2 is the second answer, so this also checks that answers keep their list order.
        assertEquals("Lee", text(list, 2, R.id.nickname));
    }
}
