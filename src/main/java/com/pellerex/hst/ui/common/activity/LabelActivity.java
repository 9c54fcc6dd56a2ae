/*
 * Lets the user pick preference tags up to a limit held by LabelViewModel. The view model owns
 * three observable lists (selected options, option groups and search tags) and the limit. Any
 * change to one of these lists or to the limit calls showLabels, which rebuilds the text of all
 * three adapters from scratch. Taps go through toggle, which edits the selected list and so
 * triggers the redraw through that list's callback. Typing a keyword swaps the grouped labels for
 * the search result list.
 */
package com.pellerex.hst.ui.common.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.pellerex.hst.BR;
import com.pellerex.hst.R;
import com.pellerex.hst.base.BasesActivity;
import com.pellerex.hst.databinding.ActivityLabelBinding;
import com.pellerex.hst.ui.common.bean.Option;
import com.pellerex.hst.ui.common.bean.PreferenceGroup;
import com.pellerex.hst.ui.common.bean.Tag;
import com.pellerex.hst.ui.common.viewmodel.LabelViewModel;
import com.pellerex.hst.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 偏好标签：已选标签、可选标签（按分组）、搜索标签；离开页面时提交。
 */
public class LabelActivity extends BasesActivity<ActivityLabelBinding, LabelViewModel> {

    /**
     * The adapters hold only strings, so clicks are mapped back to objects by position. Selected
     * clicks index the view model's selected list, label clicks index shownOptions, and search
     * clicks index the search tags.
     */
    private final SimpleTextAdapter selectedAdapter = new SimpleTextAdapter();
    private final SimpleTextAdapter labelAdapter = new SimpleTextAdapter();
    private final SimpleTextAdapter searchAdapter = new SimpleTextAdapter();
    /**
     * A flattened copy of all group options in display order, kept index-aligned with the label
     * adapter's items so a click position picks the right Option; showLabels refills it.
     */
    private final List<Option> shownOptions = new ArrayList<>();

    @Override
    protected int loadViewLayout(android.os.Bundle savedInstanceState) {
        return R.layout.activity_label;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        binding.tvTitle.setText("偏好标签");
        binding.rvSelected.setLayoutManager(new FlexboxLayoutManager(this));
        binding.rvSelected.setAdapter(selectedAdapter);
        binding.rvLabels.setLayoutManager(new FlexboxLayoutManager(this));
        binding.rvLabels.setAdapter(labelAdapter);
        binding.rvSearch.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSearch.setAdapter(searchAdapter);
        binding.rvSearch.setVisibility(View.GONE);
        binding.rvTitles.setVisibility(View.GONE);
    }

    @Override
    public void initEvent() {
        binding.ivReturn.setOnClickListener(v -> finish());
        binding.ivSearchClose.setOnClickListener(v -> binding.edtSearch.setText(""));
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed keyword decides which list shows: an empty one, including only
                // spaces, hides the search results and shows the labels again, and any other word
                // does the opposite and asks the view model to search.
                String word = s.toString().trim();
                binding.rvSearch.setVisibility(word.isEmpty() ? View.GONE : View.VISIBLE);
                binding.rvLabels.setVisibility(word.isEmpty() ? View.VISIBLE : View.GONE);
                viewModel.search(word);
            }
        });
        selectedAdapter.setOnItemClickListener(position -> {
            Option option = viewModel.getSelectedLabelList().get(position);
            option.setChecked(false);
            viewModel.getSelectedLabelList().remove(position);
            showLabels();
        });
        labelAdapter.setOnItemClickListener(position -> toggle(shownOptions.get(position)));
        // The search tag becomes a new Option keyed by its name. Clearing the search box first
        // switches the view back to the label list. toggle then matches by key, so a tag whose
        // name is already selected is removed rather than added twice.
        searchAdapter.setOnItemClickListener(position -> {
            Tag tag = viewModel.getSearchTags().get(position);
            Option option = new Option();
            option.setKey(tag.getName());
            binding.edtSearch.setText("");
            toggle(option);
        });
        // One callback is shared by all three lists and redraws everything on any kind of change.
        // The getters return plain List, so the lists are cast below and must be ObservableList at
        // run time.
        ObservableList.OnListChangedCallback<ObservableList<Object>> refresh = new ObservableList.OnListChangedCallback<ObservableList<Object>>() {
            @Override
            public void onChanged(ObservableList<Object> sender) {
                showLabels();
            }

            @Override
            public void onItemRangeChanged(ObservableList<Object> sender, int positionStart, int itemCount) {
                showLabels();
            }

            @Override
            public void onItemRangeInserted(ObservableList<Object> sender, int positionStart, int itemCount) {
                showLabels();
            }

            @Override
            public void onItemRangeMoved(ObservableList<Object> sender, int fromPosition, int toPosition, int itemCount) {
                showLabels();
            }

            @Override
            public void onItemRangeRemoved(ObservableList<Object> sender, int positionStart, int itemCount) {
                showLabels();
            }
        };
        ((ObservableList) viewModel.getSelectedLabelList()).addOnListChangedCallback(refresh);
        ((ObservableList) viewModel.getLabelList()).addOnListChangedCallback(refresh);
        ((ObservableList) viewModel.getSearchTags()).addOnListChangedCallback(refresh);
        viewModel.getSelectableNum().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showLabels();
            }
        });
        viewModel.getUpdateUI().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The flag is reset before the toast so it can fire again, because an
                // ObservableBoolean only notifies when its value changes; the nested notification
                // from set(false) reads false and shows nothing.
                if (viewModel.getUpdateUI().get()) {
                    viewModel.getUpdateUI().set(false);
                    ToastUtils.showShort("最多可选" + viewModel.getSelectableNum().get() + "个标签");
                }
            }
        });
    }

    @Override
    public void initData() {
        viewModel.getData();
    }

    /**
     * Keys, not object identity, decide membership. A matching key removes that entry and returns;
     * otherwise the option is added only while fewer than the limit are selected. Example: with a
     * limit of 5 and 5 already selected, a new key shows the limit toast and nothing changes.
     */
    private void toggle(Option option) {
        List<Option> selected = viewModel.getSelectedLabelList();
        for (int i = 0; i < selected.size(); i++) {
            if (selected.get(i).getKey().equals(option.getKey())) {
                option.setChecked(false);
                selected.remove(i);
                return;
            }
        }
        if (selected.size() >= viewModel.getSelectableNum().get()) {
            ToastUtils.showShort("最多可选" + viewModel.getSelectableNum().get() + "个标签");
            return;
        }
        option.setChecked(true);
        selected.add(option);
    }

    private void showLabels() {
        List<String> selectedTexts = new ArrayList<>();
        for (Option option : viewModel.getSelectedLabelList()) {
            selectedTexts.add(option.getKey());
        }
        selectedAdapter.setItems(selectedTexts);
        // Shows the count against the limit, for example "3/5".
        binding.tvSelectedNum.setText(selectedTexts.size() + "/" + viewModel.getSelectableNum().get());

        shownOptions.clear();
        List<String> labelTexts = new ArrayList<>();
        for (PreferenceGroup group : viewModel.getLabelList()) {
            for (Option option : group.getOptionList()) {
                shownOptions.add(option);
                // Options whose key is selected are shown with a check mark and a space before the
                // key.
                labelTexts.add(selectedTexts.contains(option.getKey()) ? "✓ " + option.getKey() : option.getKey());
            }
        }
        labelAdapter.setItems(labelTexts);

        List<String> searchTexts = new ArrayList<>();
        for (Tag tag : viewModel.getSearchTags()) {
            searchTexts.add(tag.getName());
        }
        searchAdapter.setItems(searchTexts);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a pause that ends the screen calls showToast(true); ordinary pauses, such as going
        // to the background, do nothing.
        if (isFinishing()) {
            viewModel.showToast(true);
        }
    }
}
