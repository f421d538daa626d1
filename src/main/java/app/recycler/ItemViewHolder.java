package app.recycler;

import recycler.ItemHolder;

import android.util.SparseArray;
import android.view.View;

public class ItemViewHolder extends ItemHolder {
	// Saves references to android.view.View.
	public final SparseArray viewCache;
	
	/**
	 * @param view the item {@link View}
	 */
	public ItemViewHolder(View view) {
		super(view);
		// Maps view ids to views found under itemView.
		viewCache = new SparseArray<View>();
	}
	
	/**
	 * Cache the View for later retrieval using id as the key.
	 *
	 * @param viewId An integer used as the identifier of this View.
	 * @return View that relates to the viewId passed in.
	 */
	public final View findCachedView(int viewId) {
		View value = (View) viewCache.get(viewId);
		if (value == null) {
			value = itemView.findViewById(viewId);
			// A missing id stores null, which reads as absent, so it is searched again next call.
			viewCache.put(viewId, value);
		}
		return value;
	}
	
	public final void setViewVisibility(
			int resId,
			boolean visible) {
		// Throws NullPointerException when no view with resId exists under itemView.
		findCachedView(resId).setVisibility(
				visible ? View.VISIBLE : View.INVISIBLE);
	}
}
