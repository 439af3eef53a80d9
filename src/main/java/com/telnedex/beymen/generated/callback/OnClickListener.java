/*
 * Turns a View click into a call on Listener with a fixed sourceId, so one Listener can serve many
 * views and tell them apart by that id.
 */
package com.telnedex.beymen.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
  public final Listener mListener;

  public final int mSourceId;

  public OnClickListener(Listener listener, int sourceId) {
    this.mListener = listener;
    this.mSourceId = sourceId;
  }

  @Override
  public final void onClick(android.view.View callbackArg_0) {
    mListener._internalCallbackOnClick(mSourceId);
  }
  public interface Listener {
    void _internalCallbackOnClick(int sourceId);
  }
}
