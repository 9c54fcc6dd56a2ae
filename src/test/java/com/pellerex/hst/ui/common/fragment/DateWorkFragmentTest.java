/*
 * Checks the newest-works tab, which groups works under day titles and loads pages as the list
 * scrolls. seedByDays rewrites each seeded work's upAt so the first page falls into four day
 * groups. groupTitleAt binds a fresh holder at any position to read its title. newestCalls counts
 * the backend's /app/works/newest requests to tell when a page was fetched.
 */
package com.pellerex.hst.ui.common.fragment;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.openHomeTab;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.ui.common.adapter.NewDateWorkAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DateWorkFragmentTest {

    /** The works went up: 2 today, 3 yesterday, 5 three days ago, the other 12 a month ago. */
    private static JsonObject seedByDays() {
        JsonObject seed = StandInApp.seed();
        JsonArray works = seed.getAsJsonArray("works");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd 00:00:00", Locale.CHINA);
        for (int i = 0; i < works.size(); i++) {
            Calendar day = Calendar.getInstance();
            // Indexes 0–1 get today, 2–4 yesterday, 5–9 three days back and the rest thirty days
            // back. For example, i = 7 gives -3, so the third group starts at position 5 and the
            // fourth at 10.
            day.add(Calendar.DAY_OF_YEAR, i < 2 ? 0 : i < 5 ? -1 : i < 10 ? -3 : -30);
            works.get(i).getAsJsonObject().addProperty("upAt", format.format(day.getTime()));
        }
        return seed;
    }

    /** The group title the list shows above the work at this position (the first of each group shows it). */
    private static String groupTitleAt(RecyclerView list, int position) {
        // Creates and binds a holder off-screen with view type 0, so positions that are not laid
        // out can still be read. This assumes type 0 is the row that holds R.id.title.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, position);
        return ((TextView) row.itemView.findViewById(R.id.title)).getText().toString();
    }

    private static long newestCalls() {
        return backend().calls().stream().filter("/app/works/newest"::equals).count();
    }

    @Test
    public void newestWorksShowGroupedByDayThenTheirNextAndLastPage() {
        backend().reseed(seedByDays());
        DateWorkFragment byDate = openHomeTab("每日", DateWorkFragment.class);
        RecyclerView list = byDate.requireView().findViewById(R.id.listView);

        waitUntil(() -> list.getAdapter() instanceof NewDateWorkAdapter
                && list.getAdapter().getItemCount() == 20);
        assertEquals(1, newestCalls());
        assertEquals("今天", groupTitleAt(list, 0));
        assertEquals("昨天", groupTitleAt(list, 2));
        assertEquals("本周", groupTitleAt(list, 5));
        assertEquals("更早", groupTitleAt(list, 10));

        assertEquals("今天", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // Scrolling to the last of the first 20 items asks for the next page: the count becomes 22
        // and one more request is made.
        list.scrollToPosition(19); // near the end: the next page
        waitUntil(() -> list.getAdapter().getItemCount() == 22);
        assertEquals(2, newestCalls());

        list.scrollToPosition(21); // the last page: nothing more is asked for
        // Reaching position 21, the end of the 22, leaves the request count at 2, so no third page
        // is asked for.
        waitUntil(() -> list.getLayoutManager().findViewByPosition(21) != null);
        assertEquals(2, newestCalls());
    }
}
