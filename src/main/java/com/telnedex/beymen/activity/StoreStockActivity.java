/*
 * Shows which stores hold a product, either for one chosen size or for every store. Sizes, a
 * starting spinner position and a barcode come from the launching Intent. Picking a size, or the
 * Intent's barcode when no sizes were passed, triggers fetchStoreStock on the injected view model.
 * The response is observed in onCreate and handed to updateStockList, which filters it by the
 * current barcode field, rebuilds the list and toggles the list and no-stock layouts. Tapping a
 * store opens its detail screen.
 */
package com.telnedex.beymen.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.beymen.R;
import com.telnedex.beymen.adapter.SizeSpinnerAdapter;
import com.telnedex.beymen.adapter.StoreStockAdapter;
import com.telnedex.beymen.model.ProductStockStoreItem;
import com.telnedex.beymen.model.StoreModel;
import com.telnedex.beymen.utils.DividerItemDecorator;
import com.telnedex.beymen.utils.OnClickInterface;
import com.telnedex.beymen.v2.data.model.response.productdetail.Size;
import com.telnedex.beymen.viewmodel.StoreStockViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class StoreStockActivity extends BaseActivity {

    private static final int DEFAULT_SIZE_INDEX = 0;

    /**
     * Resolved by Koin on the first getValue() and cached by Lazy, so the observer and every fetch
     * share one view model instance.
     */
    public final Lazy<StoreStockViewModel> viewModel = KoinJavaComponent.inject(StoreStockViewModel.class);
    public RecyclerView storeStockRecyclerView;

    public LinearLayout stockListLayout;
    public LinearLayout spinnerLayout;
    public LinearLayout noStockLayout;
    public Spinner sizeSpinner;
    /**
     * May be null when the Intent carries no list.
     */
    public ArrayList<Size> sizeList;
    public List<ProductStockStoreItem> stockItems;

    public final ArrayList<ProductStockStoreItem> filteredItems = new ArrayList<>();
    /**
     * Holds the same entries as sizeList shifted by one behind a placeholder, so spinner position
     * p maps to sizeList index p-1.
     */
    public final ArrayList<Size> sizeItems = new ArrayList<>();
    /**
     * When true, updateStockList keeps every store instead of only those stocking the current
     * barcode; set only when no sizes were passed.
     */
    public boolean showAllStores = false;
    /**
     * A spinner position that counts the placeholder at 0, not an index into sizeList.
     */
    public int selectedSizeIndex = 0;
    /**
     * Barcode that stock items are matched against; replaced whenever a size with a barcode is
     * picked.
     */
    public String barcode = "";

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_store_stock;
    }

    @Override
    public final void setupActivity(Bundle savedInstanceState) {
        showChatIcon();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Null responses are ignored, so the previous list stays on screen. An empty response
        // passes the select-size warning to the adapter, and any non-empty one passes an empty
        // string.
        viewModel.getValue().storeStockResponse.observe(this, response -> {
            if (response != null) {
                final List<ProductStockStoreItem> stockItems = response;
                this.stockItems = stockItems;
                String selectSize = getString(R.string.select_size_warning);

                if (stockItems.size() > 0) {
                    selectSize = "";
                }

                updateStockList(selectSize);
            }
        });

        backButton.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.storesTitle);
        toolbarTitle.setVisibility(View.VISIBLE);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        storeStockRecyclerView = findViewById(R.id.rvStoreStockList);
        stockListLayout = findViewById(R.id.llStoreStockList);
        sizeSpinner = findViewById(R.id.csProductSize);
        spinnerLayout = findViewById(R.id.llSpinner);
        noStockLayout = findViewById(R.id.llNoStock);

        selectedSizeIndex = getIntent().getIntExtra("selectedSizeIndex", DEFAULT_SIZE_INDEX);
        sizeList = getIntent().getParcelableArrayListExtra("sizeList");
        @SuppressWarnings("unused")
        String productID = getIntent().getStringExtra("productID");
        // May be null; then the no-size branch skips the fetch.
        barcode = getIntent().getStringExtra("barcode");

        // Placeholder at spinner position 0, so the first real size sits at position 1.
        Size defaultSize = new Size(-1, getString(R.string.select_size_warning), null, null, 0, false);
        sizeItems.add(defaultSize);

        if (sizeList != null && sizeList.size() > 0) {
            for (int i = 0; i < sizeList.size(); i++) {
                sizeItems.add(sizeList.get(i));
            }
        } else {
            // Without sizes, the Intent's barcode is fetched directly and the spinner is hidden;
            // the no-stock message stays visible until a response arrives.
            showAllStores = true;
            if (barcode != null) {
                viewModel.getValue().fetchStoreStock(barcode);
            }

            spinnerLayout.setVisibility(View.GONE);
            noStockLayout.setVisibility(View.VISIBLE);
        }

        // An adapter is set only when there is more than the placeholder; with no sizes the
        // spinner stays empty and hidden.
        if (sizeItems.size() > 1) {
            SizeSpinnerAdapter adapter = new SizeSpinnerAdapter(StoreStockActivity.this, sizeItems);
            sizeSpinner.setAdapter(adapter);
        }

        sizeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i > 0) {
                    // Position 0 is the "select size" placeholder
                    int sizeIndex = i - 1;

                    String barcode = null;
                    if (sizeList != null && sizeList.size() > sizeIndex) {
                        // Example: position 3 gives sizeIndex 2, the third passed size, and its
                        // variant barcode becomes both the fetch key and the filter.
                        barcode = String.valueOf(sizeList.get(sizeIndex).getVariantBarcode());
                    }

                    if (barcode != null) {
                        selectedSizeIndex = i;
                        StoreStockActivity.this.barcode = barcode;

                        viewModel.getValue().fetchStoreStock(StoreStockActivity.this.barcode);
                    }
                } else {
                    // Picking the placeholder hides both the list and the message but leaves
                    // stockItems untouched.
                    noStockLayout.setVisibility(View.GONE);
                    stockListLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Restores the caller's choice through onItemSelected, which starts the fetch; position 0
        // is left as the spinner's default.
        if (selectedSizeIndex > 0) {
            sizeSpinner.setSelection(selectedSizeIndex);
        }
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {
    }

    public final void updateStockList(String selectSize) {
        // Detached first so no adapter stays bound while filteredItems, the list it reads, is
        // cleared and refilled.
        storeStockRecyclerView.setAdapter(null);
        filteredItems.clear();
        if (stockItems != null && !stockItems.isEmpty()) {
            for (ProductStockStoreItem item : stockItems) {
                Boolean isFormObj;
                // A store matches when any of its variants carries exactly the current barcode;
                // Objects.equals compares null barcodes without throwing.
                if (item.getVariants().stream().anyMatch(stockItemModel -> Objects.equals(stockItemModel.getBarcode(), barcode))) {
                    isFormObj = true;
                } else {
                    isFormObj = false;
                }

                if (isFormObj || showAllStores) {
                    filteredItems.add(item);
                }
            }
        }

        StoreStockAdapter storeStockAdapter = new StoreStockAdapter(this, filteredItems, selectSize, new OnClickInterface() {
            @Override
            public void onItemClicked(View view, int position) {
                // The position indexes filteredItems, the list the adapter was built from; the
                // location name fills both name fields of the model.
                ProductStockStoreItem item = filteredItems.get(position);
                StoreModel model = new StoreModel();
                model.setName(item.getLokasyonAdi());
                model.setStoreName(item.getLokasyonAdi());
                model.setAddress(item.getAddress());
                model.setWorkingTime(item.getWorkingTime());
                model.setPhone(item.getPhone());
                model.setCoordinate(item.getCoordinate());
                NavigationHelper.openStoreDetail(StoreStockActivity.this, model);
            }
        });

        Drawable dividerDrawable = ContextCompat.getDrawable(this, R.drawable.divider);
        RecyclerView.ItemDecoration dividerItemDecoration = new DividerItemDecorator(dividerDrawable);

        storeStockRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The divider decoration is added only once, on the first call.
        if (storeStockRecyclerView.getItemDecorationCount() == 0) {
            storeStockRecyclerView.addItemDecoration(dividerItemDecoration);
        }
        storeStockRecyclerView.setAdapter(storeStockAdapter);
        storeStockRecyclerView.setVisibility(View.VISIBLE);

        if (filteredItems.size() > 0) {
            stockListLayout.setVisibility(View.VISIBLE);
            noStockLayout.setVisibility(View.GONE);
        } else {
            stockListLayout.setVisibility(View.GONE);

            // The no-stock message appears whenever no store is left to list.
            noStockLayout.setVisibility(View.VISIBLE);
        }
    }
}
