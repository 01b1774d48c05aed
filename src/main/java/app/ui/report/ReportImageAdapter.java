/*
 * Shows each selected screenshot in the report dialog's horizontal image list by loading the
 * file's path into the item's image view. The adapter is raw-typed, so every item must be a File
 * or binding throws ClassCastException.
 */
package app.ui.report;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lbz.mmzb.R;
import com.live.fox.utils.ImageLoader;

import java.io.File;

public final class ReportImageAdapter extends BaseQuickAdapter {

    public ReportImageAdapter() {
        super(R.layout.item_fragment_report_img);
    }

    public void convert(@NonNull BaseViewHolder baseViewHolder, Object obj) {
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.ivFragmentReportUploadImg);
        ImageLoader.load(
                this.getContext(),
                ((File) obj).getPath(),
                imageView);
    }
}
