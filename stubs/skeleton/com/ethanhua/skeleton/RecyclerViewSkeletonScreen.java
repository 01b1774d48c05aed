// Stand-in for Skeleton (com.ethanhua.skeleton, not served on Maven Central): while shown, the
// RecyclerView lists placeholder rows inflated from the given layout instead of its adapter's
// rows; hide() puts the real adapter back. Written from its callers in this app.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewSkeletonScreen {
    private static final int ITEM_COUNT = 10;

    private final RecyclerView mRecyclerView;
    private final RecyclerView.Adapter<?> mActualAdapter;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mSkeletonAdapter;

    private RecyclerViewSkeletonScreen(Builder builder) {
        mRecyclerView = builder.mRecyclerView;
        mActualAdapter = builder.mActualAdapter;
        final int itemResId = builder.mItemResID;
        mSkeletonAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each placeholder row is the bare inflated layout with no shimmer animation,
                // unlike Skeleton, whose adapter by default wraps every row in a shimmering
                // layout.
                View view = LayoutInflater.from(parent.getContext()).inflate(itemResId, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return ITEM_COUNT;
            }
        };
    }

    public void show() {
        mRecyclerView.setAdapter(mSkeletonAdapter);
    }

    public void hide() {
        if (mRecyclerView.getAdapter() == mSkeletonAdapter) {
            mRecyclerView.setAdapter(mActualAdapter);
        }
    }

    public static class Builder {
        private final RecyclerView mRecyclerView;
        private RecyclerView.Adapter<?> mActualAdapter;
        /**
         * Stays 0 unless load() is called, and inflating 0 then throws, unlike Skeleton, whose
         * builder falls back to its own default row layout.
         */
        private int mItemResID;

        public Builder(RecyclerView recyclerView) {
            mRecyclerView = recyclerView;
        }

        public Builder adapter(RecyclerView.Adapter<?> adapter) {
            mActualAdapter = adapter;
            return this;
        }

        public Builder load(@LayoutRes int skeletonLayoutResID) {
            mItemResID = skeletonLayoutResID;
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
