/*
 * Lists UserType tags, keeps the chosen one in a set apart from the list, and reports it through
 * getSelected. Tapping a row calls toggle, which changes the set and rebinds every row so that the
 * old choice and the new one both repaint.
 */
package com.norbebex.africa2019.presentation.complete_profile.users_types.adapter;

import android.support.v4.util.ArraySet;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.entities.UserType;
import com.norbebex.africa2019.util.TagItemUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * User type tags of which one can be selected; tapping the selected tag clears it.
 */
public class UserTypesAdapter extends RecyclerView.Adapter<UserTypesAdapter.UserTypeViewHolder> {

    private ArrayList<UserType> items;
    /**
     * Matched through UserType.equals, which compares ids only. If selected holds type "2" and
     * replaceData brings in a new object with id "2" and a changed title, that row still shows as
     * selected.
     */
    private ArraySet<UserType> selected;

    private UserTypesAdapter(List<UserType> items, ArraySet<UserType> selected) {
        this.items = items == null ? new ArrayList<UserType>() : new ArrayList<>(items);
        // Both inputs are copied, so later changes to the caller's list or set do not reach the
        // adapter.
        this.selected = selected == null ? new ArraySet<UserType>() : new ArraySet<>(selected);
    }

    public static UserTypesAdapter withSingleSelectableTypes(List<UserType> items, ArraySet<UserType> selected) {
        return new UserTypesAdapter(items, selected);
    }

    @Override
    public UserTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserTypeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(UserTypeViewHolder holder, int position) {
        holder.bindData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void replaceData(List<UserType> data) {
        // The selection is left as it was, so picks survive a reload of the list.
        items = data == null ? new ArrayList<UserType>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    /**
     * The selected types in list order.
     */
    public List<UserType> getSelected() {
        // A selected type that is not in items is left out of the result.
        List<UserType> result = new ArrayList<>();
        for (UserType item : items) {
            if (selected.contains(item))
                result.add(item);
        }
        return result;
    }

    private void toggle(UserType userType) {
        if (selected.contains(userType)) {
            selected.remove(userType);
        } else {
            // After a tap that selects, only the tapped type remains selected.
            selected.clear();
            selected.add(userType);
        }
        notifyDataSetChanged();
    }

    class UserTypeViewHolder extends RecyclerView.ViewHolder {
        View tagContainer;
        TextView tagTv;

        UserTypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindData(final UserType userType) {
            tagTv.setText(userType.getTitle());
            if (selected.contains(userType))
                TagItemUtils.selected(itemView.getContext(), tagContainer, tagTv);
            else
                TagItemUtils.unselected(itemView.getContext(), tagContainer, tagTv);
            // A fresh listener on each bind makes a recycled row toggle the type it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toggle(userType);
                }
            });
        }
    }
}
