/*
 * Base RecyclerView adapter that adds one loading-more row after the list items and gives the
 * extra row types full width. items, layoutResId and loadMoreState are public fields that must be
 * set before the adapter is used, and subclasses bind regular rows in bindViewHolder. Holders are
 * built by reflection from an ItemViewHolder subclass found among generic type arguments, falling
 * back to a plain ItemViewHolder. Attaching to a RecyclerView installs GridSpanSizeLookup for
 * grids; staggered grids are made full-span as each holder is attached.
 */
package app.recycler;

import recycler.ItemHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.welmerio.fzccheng.R;

import common.DelayedClick;
import loading.LoadMoreState;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * This provides a convenience for adding header, footer, loading more to a {@link recycler.ItemAdapter}. The trick is that
 * all additional views are a full span in a {@link GridLayoutManager}.
 */
public abstract class ItemAdapter extends recycler.ItemAdapter {
	/**
	 * View type codes for the extra rows. Regular rows use 0, so these codes must stay non-zero
	 * and distinct.
	 */
	static final int TYPE_HEADER = 1365;
	static final int TYPE_FOOTER = 273;
	static final int TYPE_LOADING = 819;
	static final int TYPE_LOADING_MORE = 546;
	
	/**
	 * Backing list; positions below items.size() are regular rows.
	 */
	public List items;
	/**
	 * Reassigned in every onCreateViewHolder call from the parent's context.
	 */
	public LayoutInflater inflater;
	
	/**
	 * Its mode selects which loading-more views are visible. It must be non-null before the
	 * loading-more row is created or bound.
	 */
	public LoadMoreState loadMoreState;
	
	/**
	 * Layout inflated for regular item rows.
	 */
	public int layoutResId;
	
	/**
	 * Example: with 5 items the count is 6, and position 5 is the loading-more row.
	 */
	@Override
	public final int getItemCount() {
		// One more row after the items: the loading-more row.
		return items.size() + 1;
	}
	
	@Override
	public final long getItemId(final int position) {
		// Ids are the positions themselves, so an item's id changes when items before it are
		// inserted or removed.
		return position;
	}
	
	@Override
	public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
		RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		// Only grid layouts need a span lookup; staggered grids are handled per holder in
		// onViewAttachedToWindow.
		if (layoutManager instanceof GridLayoutManager) {
			GridLayoutManager gridLayoutManager
					= (GridLayoutManager) layoutManager;
			gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this, gridLayoutManager));
		}
	}
	
	@Override
	public final void onBindViewHolder(
			final ItemHolder viewHolder,
			int position) {
		final ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
		Object item = null;
		
		// Extra rows have no item to bind. Only the loading-more row changes, by toggling its
		// three views.
		switch (itemViewHolder.itemViewType) {
			case TYPE_HEADER:
				return;
			
			case TYPE_FOOTER:
				return;
			
			case TYPE_LOADING_MORE:
				// Modes 1 to 4 each show at most one of loading_more_letters, loading_more and
				// done, and mode 1 hides all three. Any other mode leaves visibility as it was.
				switch (loadMoreState.mode) {
					case 4:
						itemViewHolder.setViewVisibility(R.id.loading_more_letters, false);
						itemViewHolder.setViewVisibility(R.id.loading_more, false);
						itemViewHolder.setViewVisibility(R.id.done, true);
						break;
					
					case 2:
						itemViewHolder.setViewVisibility(R.id.loading_more_letters, true);
						itemViewHolder.setViewVisibility(R.id.loading_more, false);
						itemViewHolder.setViewVisibility(R.id.done, false);
						break;
					
					case 3:
						itemViewHolder.setViewVisibility(R.id.loading_more_letters, false);
						itemViewHolder.setViewVisibility(R.id.loading_more, true);
						itemViewHolder.setViewVisibility(R.id.done, false);
						break;
					
					case 1:
						itemViewHolder.setViewVisibility(R.id.loading_more_letters, false);
						itemViewHolder.setViewVisibility(R.id.loading_more, false);
						itemViewHolder.setViewVisibility(R.id.done, false);
						break;
				}
				return;
			
			case TYPE_LOADING:
				return;
		}
		
		// When position is at or past the list end, bindViewHolder receives null.
		if (position < items.size()) item = items.get(position);
		bindViewHolder(itemViewHolder, item);
	}
	
	@Override
	public final ItemHolder onCreateViewHolder(int viewType,
	                                               RecyclerView parent) {
		// Refreshed on every call, so inflation uses the current parent's context.
		inflater = LayoutInflater.from(parent.getContext());
		ItemHolder holder;
		switch (viewType) {
			case TYPE_HEADER:
				holder = createViewHolder(null);
				break;
			
			case TYPE_FOOTER:
				holder = createViewHolder(null);
				break;
			
			case TYPE_LOADING:
				holder = createViewHolder(null);
				break;
			
			case TYPE_LOADING_MORE:
				// Throws NullPointerException early if loadMoreState is unset, before inflating.
				loadMoreState.getClass();
				holder = createViewHolder(inflater.inflate(R.layout.loading_more, parent, false));
				// Clicks on the loading-more row go through a DelayedClick built with this
				// adapter.
				holder.itemView.setOnClickListener(new DelayedClick(3, this));
				break;
			
			default:
				// Regular rows use layoutResId, which must name a valid layout before items are
				// shown.
				holder = createViewHolder(inflater.inflate(layoutResId, parent, false));
				break;
		}
		
		return holder;
	}
	
	@Override
	public final void onViewAttachedToWindow(ItemHolder holder) {
		final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
		switch (itemViewHolder.itemViewType) {
			case TYPE_HEADER:
			case TYPE_FOOTER:
			case TYPE_LOADING:
			case TYPE_LOADING_MORE:
				// StaggeredGridLayoutManager has no span lookup, so the extra rows become
				// full-span through their layout params when they attach.
				ViewGroup.LayoutParams layoutParams = itemViewHolder.itemView.getLayoutParams();
				if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
					StaggeredGridLayoutManager.LayoutParams staggeredLayoutParams = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
					staggeredLayoutParams.setFullSpan(true);
				}
				break;
		}
	}
	
	@Override
	public final int getItemViewType(final int position) {
		// Negative positions are treated as the footer.
		if (position < 0) {
			return TYPE_FOOTER;
		}
		
		int numItems = items.size();
		if (position < numItems) {
			return 0;
		} else {
			// Example with 5 items: position 5 gives loadMorePosition 0, and so TYPE_LOADING_MORE.
			int loadMorePosition = position - numItems;
				return loadMorePosition < 0 ? TYPE_LOADING : TYPE_LOADING_MORE;
		}
	}
	
	// Instantiates the ItemViewHolder subclass given as a type argument of this adapter, if any.
	public final ItemViewHolder createViewHolder(View itemView) {
		Class<? extends ItemViewHolder> clazz = null;
		// Walks up from the runtime class and stops at the first generic superclass whose type
		// arguments include an ItemViewHolder subclass.
		for (Class<?> clz = this.getClass(); (clazz == null) && (clz != null); clz = clz.getSuperclass()) {
			Type type = clz.getGenericSuperclass();
			if (type instanceof ParameterizedType) {
				Type[] types = ((ParameterizedType) type).getActualTypeArguments();
				for (Type t : types) {
					if ((t instanceof Class) && (ItemViewHolder.class.isAssignableFrom((Class<?>) t))) {
						clazz = (Class<? extends ItemViewHolder>) t;
						break;
					}
				}
			}
		}
		
		ItemViewHolder holder = null;
		if (clazz == null) {
			holder = new ItemViewHolder(itemView);
		} else {
			try {
				// A non-static member class needs its enclosing instance as the first constructor
				// argument, so the constructor taking the adapter's runtime class and a View is
				// looked up.
				if (clazz.isMemberClass() && !Modifier.isStatic(clazz.getModifiers())) {
					Constructor<? extends ItemViewHolder> c
							= clazz.getDeclaredConstructor(getClass(), View.class);
					// Lets a private or package-private holder constructor be called.
					c.setAccessible(true);
					holder = c.newInstance(this, itemView);
				} else {
					Constructor<? extends ItemViewHolder> c
							= clazz.getDeclaredConstructor(View.class);
					c.setAccessible(true);
					holder = c.newInstance(itemView);
				}
			} catch (NoSuchMethodException
					| IllegalAccessException | InstantiationException
					| InvocationTargetException e) {
				// Reflection failures are only printed; holder stays null, and the plain
				// ItemViewHolder fallback below is used.
				e.printStackTrace();
			}
		}
		
		if (holder == null) {
			holder = new ItemViewHolder(itemView);
		}
		
		return holder;
	}
	
	/**
	 * Binds a regular row. item is the list element at the position, or null when the position is
	 * past the list end.
	 */
	public abstract void bindViewHolder(
			ItemViewHolder holder,
			Object item);
}
