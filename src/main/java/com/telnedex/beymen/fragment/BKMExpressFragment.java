/*
 * Shows a fixed layout and reports over the default EventBus whether it is visible to the user. On
 * each visibility-hint change it posts a map whose "BKM_selected" entry is true or false.
 */
package com.telnedex.beymen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnedex.beymen.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BKMExpressFragment extends BaseFragment {
    /**
     * One map is reused and overwritten before each post, so every subscriber receives the same
     * instance.
     */
    private final Map<String, Boolean> map = new HashMap<>();
    EventBus eventBus = EventBus.getDefault();

    public static BKMExpressFragment newInstance() {
        return new BKMExpressFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment with the default bus once per creation.
        eventBus.register(this);
    }
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_bkmexpress, container, false);
    }

    @Override
    public int getLayoutId() {
        // The same layout that onCreateView inflates.
        return R.layout.fragment_bkmexpress;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both branches post, and only the value differs, so subscribers learn of hides as well as
        // shows.
        if (isVisibleToUser) {
            map.put("BKM_selected", true);
            EventBus.getDefault().post(map);
        } else {
            map.put("BKM_selected", false);
            EventBus.getDefault().post(map);
        }
    }
}
