// Stand-in for the sectionedrecyclerviewadapter library's SectionedRecyclerViewAdapter: a small
// working replacement, written from this app's callers.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A RecyclerView adapter made of sections, kept in the order they were added and found by tag.
 * Each section gets its own pair of view types (header, item), so rows of different sections
 * never share view holders.
 */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_ITEM_LOADED = 1;

    /**
     * Each section gets only two view types here, a header and an item, so the stride is 2. The
     * library gives each section six types (header, footer, item, loading, failed, empty) and
     * numbers the item type 2 rather than 1, so the view type numbers seen in this stub differ
     * from the library's.
     */
    private static final int VIEW_TYPE_QTY = 2;

    private final LinkedHashMap<String, Section> sections = new LinkedHashMap<>();
    private final HashMap<String, Integer> sectionViewTypeNumbers = new HashMap<>();
    private int viewTypeCount = 0;

    /** Adds a section under a generated tag and returns that tag. */
    public String addSection(Section section) {
        String tag = UUID.randomUUID().toString();
        addSection(tag, section);
        return tag;
    }

    /** Adds a section under the given tag; a section already under that tag is replaced. */
    public void addSection(String tag, Section section) {
        sections.put(tag, section);
        sectionViewTypeNumbers.put(tag, viewTypeCount);
        viewTypeCount += VIEW_TYPE_QTY;
    }

    public Section getSection(String tag) {
        return sections.get(tag);
    }

    public void removeSection(String tag) {
        sections.remove(tag);
        sectionViewTypeNumbers.remove(tag);
    }

    public void removeSection(Section section) {
        String tag = getTag(section);
        if (tag != null) {
            removeSection(tag);
        }
    }

    public void removeAllSections() {
        sections.clear();
        sectionViewTypeNumbers.clear();
    }

    /** A copy of the tag-to-section map, in the order the sections were added. */
    public Map<String, Section> getCopyOfSectionsMap() {
        return new LinkedHashMap<>(sections);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections.values()) {
            if (section.isVisible()) {
                count += section.getSectionItemsTotal();
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int start = 0;
        for (Map.Entry<String, Section> entry : sections.entrySet()) {
            Section section = entry.getValue();
            if (!section.isVisible()) {
                continue;
            }
            int total = section.getSectionItemsTotal();
            if (position < start + total) {
                int base = sectionViewTypeNumbers.get(entry.getKey());
                if (section.hasHeader() && position == start) {
                    return base + VIEW_TYPE_HEADER;
                }
                return base + VIEW_TYPE_ITEM_LOADED;
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    /** VIEW_TYPE_HEADER or VIEW_TYPE_ITEM_LOADED for the row at this adapter position. */
    public int getSectionItemViewType(int position) {
        return getItemViewType(position) % VIEW_TYPE_QTY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (Map.Entry<String, Integer> entry : sectionViewTypeNumbers.entrySet()) {
            int base = entry.getValue();
            if (viewType < base || viewType >= base + VIEW_TYPE_QTY) {
                continue;
            }
            Section section = sections.get(entry.getKey());
            if (viewType - base == VIEW_TYPE_HEADER) {
                return section.getHeaderViewHolder(inflate(section.getHeaderResourceId(), parent));
            }
            View itemView = section.getItemResourceId() != null
                    ? inflate(section.getItemResourceId(), parent)
                    : section.getItemView(parent);
            return section.getItemViewHolder(itemView);
        }
        throw new IllegalArgumentException("Invalid view type " + viewType);
    }

    /**
     * Only a header row or an item row is bound here. The library also binds a section's footer
     * and its loading, failed and empty states.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Section section = getSectionForPosition(position);
        if (section.hasHeader() && position == getSectionPosition(section)) {
            section.onBindHeaderViewHolder(holder);
        } else {
            section.onBindItemViewHolder(holder, getPositionInSection(position));
        }
    }

    /** The section that holds the row at this adapter position. */
    public Section getSectionForPosition(int position) {
        int start = 0;
        for (Section section : sections.values()) {
            if (!section.isVisible()) {
                continue;
            }
            int total = section.getSectionItemsTotal();
            if (position < start + total) {
                return section;
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    /** The item index within its section of the row at this adapter position (header left out). */
    public int getPositionInSection(int position) {
        Section section = getSectionForPosition(position);
        return position - getSectionPosition(section) - (section.hasHeader() ? 1 : 0);
    }

    /** The adapter position of the first row (the header, if any) of this section. */
    public int getSectionPosition(Section section) {
        int start = 0;
        for (Section s : sections.values()) {
            if (s == section) {
                return start;
            }
            if (s.isVisible()) {
                start += s.getSectionItemsTotal();
            }
        }
        throw new IllegalArgumentException("Invalid section");
    }

    public int getSectionPosition(String tag) {
        return getSectionPosition(getValidSection(tag));
    }

    /** The adapter position of item {@code position} of this section. */
    public int getPositionInAdapter(Section section, int position) {
        return getSectionPosition(section) + (section.hasHeader() ? 1 : 0) + position;
    }

    public int getPositionInAdapter(String tag, int position) {
        return getPositionInAdapter(getValidSection(tag), position);
    }

    public void notifyItemInsertedInSection(String tag, int position) {
        notifyItemInsertedInSection(getValidSection(tag), position);
    }

    public void notifyItemInsertedInSection(Section section, int position) {
        notifyItemInserted(getPositionInAdapter(section, position));
    }

    public void notifyItemRangeInsertedInSection(String tag, int positionStart, int itemCount) {
        notifyItemRangeInsertedInSection(getValidSection(tag), positionStart, itemCount);
    }

    public void notifyItemRangeInsertedInSection(Section section, int positionStart, int itemCount) {
        notifyItemRangeInserted(getPositionInAdapter(section, positionStart), itemCount);
    }

    public void notifyItemRemovedFromSection(String tag, int position) {
        notifyItemRemovedFromSection(getValidSection(tag), position);
    }

    public void notifyItemRemovedFromSection(Section section, int position) {
        notifyItemRemoved(getPositionInAdapter(section, position));
    }

    public void notifyItemRangeRemovedFromSection(String tag, int positionStart, int itemCount) {
        notifyItemRangeRemovedFromSection(getValidSection(tag), positionStart, itemCount);
    }

    public void notifyItemRangeRemovedFromSection(Section section, int positionStart, int itemCount) {
        notifyItemRangeRemoved(getPositionInAdapter(section, positionStart), itemCount);
    }

    public void notifyItemChangedInSection(String tag, int position) {
        notifyItemChangedInSection(getValidSection(tag), position);
    }

    public void notifyItemChangedInSection(Section section, int position) {
        notifyItemChanged(getPositionInAdapter(section, position));
    }

    public void notifyItemRangeChangedInSection(String tag, int positionStart, int itemCount) {
        notifyItemRangeChangedInSection(getValidSection(tag), positionStart, itemCount);
    }

    public void notifyItemRangeChangedInSection(Section section, int positionStart, int itemCount) {
        notifyItemRangeChanged(getPositionInAdapter(section, positionStart), itemCount);
    }

    private View inflate(int layoutResourceId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResourceId, parent, false);
    }

    private String getTag(Section section) {
        for (Map.Entry<String, Section> entry : sections.entrySet()) {
            if (entry.getValue() == section) {
                return entry.getKey();
            }
        }
        return null;
    }

    private Section getValidSection(String tag) {
        Section section = sections.get(tag);
        if (section == null) {
            throw new IllegalArgumentException("Invalid tag: " + tag);
        }
        return section;
    }
}
