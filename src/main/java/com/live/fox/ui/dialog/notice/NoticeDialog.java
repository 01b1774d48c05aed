/*
 * Shows the app announcements in a dialog. onCreateView copies the notices from the NoticeBean
 * argument, lists their titles with a click listener over the same list, and loads the first
 * notice's HTML into the web view. Each load goes through showContent, which clears pageFinished.
 * The web view client and the click listener are both given this dialog.
 */
package com.live.fox.ui.dialog.notice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import com.live.fox.common.DismissNotifyDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lbz.mmzb.R;

import java.util.ArrayList;
import java.util.List;

import dialogs.ListItemClickListener;
import dialogs.NoticeWebViewClient;

/**
 * The app announcement popup (arguments: "DATA" = NoticeBean): the notice titles on one side, the
 * checked notice's web content on the other. The first notice is shown at start.
 */
public class NoticeDialog extends DismissNotifyDialog {
    /** False while a notice page loads; title clicks wait for it. */
    public boolean pageFinished = true;
    public NestedScrollView contentScrollView;
    public NestedScrollView detailScrollView;
    public WebView webView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar; the dialog's own layout holds the close button.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_notice, container, false);
        contentScrollView = view.findViewById(R.id.notice_list_scroll);
        detailScrollView = view.findViewById(R.id.notice_detail_scroll);
        webView = view.findViewById(R.id.notice_web);
        webView.setWebViewClient(new NoticeWebViewClient(this));
        view.findViewById(R.id.notice_close).setOnClickListener(v -> dismiss());

        // A fresh list, so a missing argument or a null notice list yields an empty popup instead
        // of a crash.
        List<NoticeBean.ConfigAppNoticeListDTO> notices = new ArrayList<>();
        NoticeBean bean = getArguments() == null ? null : (NoticeBean) getArguments().getSerializable("DATA");
        if (bean != null && bean.getConfigAppNoticeList() != null) {
            notices.addAll(bean.getConfigAppNoticeList());
        }
        RecyclerView list = view.findViewById(R.id.notice_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        NoticeTitleAdapter adapter = new NoticeTitleAdapter(notices);
        // The listener is built over the same list the adapter shows, so its positions match the
        // rows.
        adapter.setOnItemClickListener(new ListItemClickListener(this, notices, 0));
        list.setAdapter(adapter);
        // Flags from the argument are reset so that exactly one notice, the first, is checked and
        // shown; with no notices nothing is loaded and the web view stays blank.
        if (!notices.isEmpty()) {
            for (NoticeBean.ConfigAppNoticeListDTO dto : notices) {
                dto.setCheck(false);
            }
            notices.get(0).setCheck(true);
            showContent(notices.get(0).getContent());
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // Full screen width and only as tall as the content; this is done in onStart because
            // the dialog window exists by then.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Shows one notice's HTML content. */
    public void showContent(String content) {
        pageFinished = false;
        // A null content loads an empty page rather than failing.
        webView.loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "utf-8", null);
    }
}
