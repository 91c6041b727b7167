package base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a BaseAdapter. Holders override bind, or bindData for their own item type.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public void bind(int position, Object item) {
        bindData(position, (T) item);
    }

    public void bindData(int position, T item) {
    }

    public void bind(int position) {
    }
}
