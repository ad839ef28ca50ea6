// Stand-in for the sectionedrecyclerviewadapter library's SectionParameters: a small working
// replacement, written from this app's callers.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.support.annotation.LayoutRes;

/**
 * The layouts a {@link Section} inflates: an optional header layout and the item layout. A
 * section with no item layout supplies its item views itself through
 * {@link Section#getItemView(android.view.ViewGroup)}.
 */
public final class SectionParameters {

    final Integer headerResourceId;
    final Integer itemResourceId;

    private SectionParameters(Builder builder) {
        this.headerResourceId = builder.headerResourceId;
        this.itemResourceId = builder.itemResourceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private Integer headerResourceId;
        private Integer itemResourceId;

        private Builder() {
        }

        public Builder headerResourceId(@LayoutRes int headerResourceId) {
            this.headerResourceId = headerResourceId;
            return this;
        }

        public Builder itemResourceId(@LayoutRes int itemResourceId) {
            this.itemResourceId = itemResourceId;
            return this;
        }

        public SectionParameters build() {
            return new SectionParameters(this);
        }
    }
}
