/*
 * Makes header, footer, loading and loading-more rows span the full width of a GridLayoutManager
 * by returning its span count for those view types. Regular item rows take a single span.
 */
package app.recycler;

import androidx.recyclerview.widget.GridLayoutManager;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
	private final ItemAdapter adapter;
	private final GridLayoutManager layoutManager;
	
	public GridSpanSizeLookup(
			ItemAdapter adapter,
			GridLayoutManager layoutManager) {
		super();
		this.adapter = adapter;
		this.layoutManager = layoutManager;
	}
	
	@Override
	public final int getSpanSize(final int position) {
		switch (adapter.getItemViewType(position)) {
			case ItemAdapter.TYPE_HEADER:
			case ItemAdapter.TYPE_LOADING_MORE:
			case ItemAdapter.TYPE_LOADING:
			case ItemAdapter.TYPE_FOOTER:
				return layoutManager.getSpanCount();
		}
		
		return 1;
	}
}
