/*
 * Narrows a store list to one city for a StoreListRecyclerAdapter. performFiltering collects
 * matches from the source list, and publishResults hands them to the adapter's setData. The filter
 * keeps one result list and clears it at the start of every run instead of allocating a new one.
 */
package com.telnedex.beymen.utils;

import android.widget.Filter;

import com.telnedex.beymen.adapter.StoreListRecyclerAdapter;
import com.telnedex.beymen.model.StoreModel;

import java.util.ArrayList;
import java.util.List;

public class StoreFilter extends Filter {

    public final StoreListRecyclerAdapter adapter;
    public final List<StoreModel> sourceModels;
    public final List<StoreModel> filteredModels;

    public StoreFilter(StoreListRecyclerAdapter adapter, List<StoreModel> storeModels) {
        this.adapter = adapter;
        this.sourceModels = storeModels;
        this.filteredModels = new ArrayList<>();
    }

    @Override
    public final FilterResults performFiltering(CharSequence charSequence) {
        // The list persists between runs, so without this clear the matches from earlier queries
        // would pile up.
        filteredModels.clear();
        final FilterResults filterResults = new FilterResults();

        // An empty query keeps every store, and a null query throws here.
        if (charSequence.length() == 0) {
            filteredModels.addAll(sourceModels);
        } else {
            for (StoreModel storeModel : sourceModels) {
                // Only exact equality between the store's city ID and the query counts as a match.
                if (storeModel.getCityID().equals(charSequence)) {
                    filteredModels.add(storeModel);
                }
            }
        }

        filterResults.values = filteredModels;
        filterResults.count = filteredModels.size();

        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence charSequence, FilterResults filterResults) {

        List<StoreModel> filteredModels = (List<StoreModel>) filterResults.values;

        adapter.setData(filteredModels);

    }
}
