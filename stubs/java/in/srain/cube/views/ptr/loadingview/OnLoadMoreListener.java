package in.srain.cube.views.ptr.loadingview;

/** Stand-in for ultra-ptr's OnLoadMoreListener (absent from the served 1.0.11): asked to load the next page. */
public interface OnLoadMoreListener {
    void loadMore();
}
