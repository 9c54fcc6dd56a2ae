/*
 * Shows a single section whose id and title come from the launching Intent. A SectionFragment
 * built from them is placed into the my_fragment container. A view counter is recorded for the
 * same id, and the back button closes the screen. initData reads the id field that initView sets.
 */
package com.pellerex.hst.ui.common.activity;

import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pellerex.hst.R;
import com.pellerex.hst.api.Callback2;
import com.pellerex.hst.base.BaseActivity;
import com.pellerex.hst.databinding.ActivitySectionBinding;
import com.pellerex.hst.ui.common.api.CommonApi;
import com.pellerex.hst.ui.module.home.fragment.SectionFragment;
import com.pellerex.hst.util.TrackedClickListener;

public class SectionActivity extends BaseActivity {
    private ActivitySectionBinding binding;
    private String title;
    public static final String ID = "id";
    public static final String TITLE = "title";
    private Long id;
    private Fragment my_fragment;

    @Override
    protected void loadViewLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_section);
    }

    @Override
    public void initView() {
        super.initView();
        // A missing extra gives id 0, which is still used for the fragment and the counter.
        id = getIntent().getLongExtra(ID, 0);
        TextView textView = binding.getRoot().findViewById(R.id.tv_app_com_title);
        textView.setText(getIntent().getStringExtra(TITLE));
        binding.getRoot().findViewById(R.id.my_fragment);
        // The title passed to the fragment is taken from the text view just filled, not read again
        // from the Intent.
        SectionFragment sectionFragment = SectionFragment.Companion.newInstance(id, textView.getText().toString(), false);
        sectionFragment.setAddAD(false, "");
        replaceFragment(sectionFragment);
    }

    @Override
    public void initData() {
        super.initData();
        // Only the request is made; its success result is discarded.
        CommonApi.getInstance().recordCounter(id, 40, "view", new Callback2<String>() {
            @Override
            public void onSuccess(String o) {

            }
        });
    }

    @Override
    public void initEvent() {
        super.initEvent();
        binding.getRoot().findViewById(R.id.iv_app_com_back).setOnClickListener(new TrackedClickListener(v -> {
            finish();
        }));
    }

    private void replaceFragment(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Replace removes any fragment already in the container, so calling this again swaps the
        // content. Commit schedules the change rather than applying it at once.
        transaction.replace(R.id.my_fragment, fragment);
        transaction.commit();
    }
}
