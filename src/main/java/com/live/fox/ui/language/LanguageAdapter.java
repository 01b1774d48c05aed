/*
 * Shows one item_language row for each CountryLanguage, filling in its flag drawable and its name
 * from the item's public fields.
 */
package com.live.fox.ui.language;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;

import language.CountryLanguage;

public class LanguageAdapter extends BaseQuickAdapter<CountryLanguage, BaseViewHolder> {


    public LanguageAdapter() {
        super(R.layout.item_language);
    }

    @Override
    public final void convert(BaseViewHolder helper, CountryLanguage item) {
        ImageView imageView = helper.getView(R.id.language_country_flag);
        // The flag is already a Drawable on the item, so it is set directly and not loaded through
        // ImageLoader.
        imageView.setImageDrawable(item.flag);
        helper.setText(R.id.language_country_title, item.name);
    }
}
