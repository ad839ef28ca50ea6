package com.norbebex.africa2019.presentation.main.filter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.presentation.main.filter.adapter.FilterItemsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet listing filter items with a check box each. Apply hands the checked items, in
 * list order, to the listener; an empty list means no filter. The sheet keeps its checks, so a
 * host that reuses the instance shows the last choice again.
 */
public class FilterBottomSheet extends BottomSheetDialogFragment {

    @BindView(R.id.filter_title)
    TextView filterTitle;
    @BindView(R.id.filter_recycler)
    RecyclerView filterRecycler;
    Unbinder unbinder;

    private ArrayList<FilterItem> filterItems = new ArrayList<>();
    private FilterItemsListener filterItemsListener;
    private String title;
    private FilterItemsAdapter adapter;

    /**
     * The listener cannot go into the arguments, so the items, listener and title are held as
     * fields of the instance the host keeps.
     */
    public static FilterBottomSheet newInstance(ArrayList<FilterItem> filterItems,
                                                FilterItemsListener filterItemsListener,
                                                String title) {
        FilterBottomSheet filterBottomSheet = new FilterBottomSheet();
        filterBottomSheet.filterItems = filterItems;
        filterBottomSheet.filterItemsListener = filterItemsListener;
        filterBottomSheet.title = title;
        return filterBottomSheet;
    }

    public FilterBottomSheet() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per instance, so the checks survive closing and reopening the sheet.
        if (adapter == null)
            adapter = new FilterItemsAdapter(filterItems);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.filter_bottom_sheet, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        filterTitle.setText(title);
        filterRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        filterRecycler.setAdapter(adapter);
    }

    @OnClick(R.id.filter_apply)
    public void onApplyClicked() {
        if (filterItemsListener != null)
            filterItemsListener.onFilterItemsChoosed(adapter.getCheckedItems());
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public interface FilterItemsListener {
        void onFilterItemsChoosed(List<FilterItem> filterItems);
    }
}
