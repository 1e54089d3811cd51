package com.garlavan.staffapp.view.custom;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.garlavan.staffapp.R;

/**
 * A search field (layout custom_searchview) that reports its text to the search listener as it
 * changes and on the keyboard's search action. Written in Java so Kotlin callers can use both
 * {@code searchTxt} and {@code getSearchTxt()}.
 */
public class CustomSearchView extends FrameLayout {

    private final EditText searchTxt;
    private OnSearchListener searchListener;

    public CustomSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Searched in the inflated layout, not in this view, which may carry the same id.
        View content = LayoutInflater.from(context).inflate(R.layout.custom_searchview, this, false);
        addView(content);
        searchTxt = content.findViewById(R.id.searchTxt);
        searchTxt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            performSearch();
            return true;
        });
        searchTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                performSearch();
            }
        });
    }

    public EditText getSearchTxt() {
        return searchTxt;
    }

    public void setSearchListener(OnSearchListener listener) {
        searchListener = listener;
    }

    private void performSearch() {
        if (searchListener != null) searchListener.onPerformSearch(searchTxt.getText().toString());
    }

    public interface OnSearchListener {
        void onPerformSearch(String query);
    }
}
