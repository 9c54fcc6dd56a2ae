package com.pellerex.hst.ui.common.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pellerex.hst.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DescriptionAdapterTest {

    @Test
    public void showsTheSectionDescriptionFromTheAppLayout() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        DescriptionAdapter adapter = new DescriptionAdapter("Ink landscapes", new LinearLayoutHelper(), context);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);

        TextView text = holder.itemView.findViewById(R.id.tv_description);
        assertEquals("Ink landscapes", text.getText().toString());
        assertEquals(1, adapter.getItemCount());

        adapter.setText("");
        assertEquals(0, adapter.getItemCount());
    }
}
