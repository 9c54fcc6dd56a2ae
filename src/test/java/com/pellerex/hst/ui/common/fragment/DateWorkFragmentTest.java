package com.pellerex.hst.ui.common.fragment;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.ui.common.activity.MainActivity;
import com.pellerex.hst.ui.common.adapter.NewDateWorkAdapter;
import com.pellerex.hst.ui.module.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
            day.add(Calendar.DAY_OF_YEAR, i < 2 ? 0 : i < 5 ? -1 : i < 10 ? -3 : -30);
            works.get(i).getAsJsonObject().addProperty("upAt", format.format(day.getTime()));
        }
        return seed;
    }

    /** The group title the list shows above the work at this position (the first of each group shows it). */
    private static String groupTitleAt(RecyclerView list, int position) {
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
        MainActivity main = StandInApp.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        TabLayout tabs = main.findViewById(R.id.table_layout);
        waitUntil(() -> tabs.getTabCount() > 7);
        tabs.getTabAt(7).select(); // 每日
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        DateWorkFragment byDate = (DateWorkFragment) home.getMyPageAdapter().getItem(7);
        waitUntil(() -> byDate.getView() != null);
        RecyclerView list = byDate.requireView().findViewById(R.id.listView);

        waitUntil(() -> list.getAdapter() instanceof NewDateWorkAdapter
                && list.getAdapter().getItemCount() == 20);
        assertEquals(1, newestCalls());
        assertEquals("今天", groupTitleAt(list, 0));
        assertEquals("昨天", groupTitleAt(list, 2));
        assertEquals("本周", groupTitleAt(list, 5));
        assertEquals("更早", groupTitleAt(list, 10));

        assertEquals("今天", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        list.scrollToPosition(19); // near the end: the next page
        waitUntil(() -> list.getAdapter().getItemCount() == 22);
        assertEquals(2, newestCalls());

        list.scrollToPosition(21); // the last page: nothing more is asked for
        waitUntil(() -> list.getLayoutManager().findViewByPosition(21) != null);
        assertEquals(2, newestCalls());
    }
}
