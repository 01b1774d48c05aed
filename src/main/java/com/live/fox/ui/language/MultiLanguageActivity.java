/*
 * Shows a vertical list of three languages: onCreate builds one CountryLanguage per language,
 * pairing a flag drawable with the language's name in its own script, hands the list to a
 * LanguageAdapter and routes row taps to a SwitchCallbackListener bound to this activity.
 */
package com.live.fox.ui.language;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.decoration.SpacingItemDecoration;
import com.live.fox.utils.DensityUtils;
import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.ui.dialog.SwitchCallbackListener;
import com.live.fox.utils.StatusBarUtils2;
import language.CountryLanguage;

import java.util.ArrayList;
import java.util.List;

/**
 * 多语言切换
 */
public class MultiLanguageActivity extends BaseHeadActivity {
    public final static int REQUEST_LANGUAGE = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_language);
        StatusBarUtils2.setDarkMode(this,false);
        setTitleAndPadStatusBar(getString(R.string.language_choose),false);
        // The toolbar background is replaced with plain white after setTitleAndPadStatusBar has
        // set up the title bar.
        toolbar.setBackground(ContextCompat.getDrawable(this, R.color.white));
        RecyclerView multi_language_recycler = (RecyclerView) findViewById(R.id.multi_language_recycler);
        multi_language_recycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached empty and only filled further down through addData.
        LanguageAdapter languageAdapter = new LanguageAdapter();
        multi_language_recycler.setAdapter(languageAdapter);
        multi_language_recycler.addItemDecoration(new SpacingItemDecoration(DensityUtils.dp2px(this, 10.0F)));
        CountryLanguage countryLanguage = new CountryLanguage();
        countryLanguage.flag = ContextCompat.getDrawable(this, R.drawable.icon_flag_cn);
        countryLanguage.name = "简体中文";
        CountryLanguage countryLanguage1 = new CountryLanguage();
        countryLanguage1.flag = ContextCompat.getDrawable(this, R.drawable.icon_flag_vi);
        countryLanguage1.name = "Tiếng Việt";
        CountryLanguage countryLanguage2 = new CountryLanguage();
        countryLanguage2.flag = ContextCompat.getDrawable(this, R.drawable.icon_flag_thi);
        countryLanguage2.name = "ไทย";
        // Row order follows the add order below: Chinese at position 0, Vietnamese at 1, Thai at
        // 2. A new language needs another CountryLanguage with both flag and name set, plus one
        // more add call.
        List<CountryLanguage> list = new ArrayList<>();
        list.add(countryLanguage);
        list.add(countryLanguage1);
        list.add(countryLanguage2);

        languageAdapter.addData(list);
        languageAdapter.setOnItemClickListener(new SwitchCallbackListener(this, 6));

    }



}
