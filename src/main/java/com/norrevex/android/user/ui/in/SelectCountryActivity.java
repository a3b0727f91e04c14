/*
 * Country picker that returns the chosen country's code in the "country_code" extra with
 * RESULT_OK. The list is loaded off the main thread through an Rx observable and delivered on the
 * main thread. applyCountries fills allCountries and sectionCounts, and setupAdapters then builds
 * the section index and sectioned list from them, so it must run second. Typing a keyword swaps
 * the sectioned list and letter bar for a list of name matches. A selection arrives either from
 * that list or as an event from the sectioned list's adapter.
 */
package com.norrevex.android.user.ui.in;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrevex.android.lib.widget.PinnedHeaderListView;
import com.norrevex.android.lib.widget.SelectCityLetterView;
import com.norrevex.android.model.Country;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.schedulers.Schedulers;
import unnamed.CommonUtils;
import unnamed.CountryAdapter;
import unnamed.CountryListAdapter;
import unnamed.CountryListLoader;
import unnamed.CountryLoadSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.SectionIndex;
import unnamed.SelectCountryCloseClickListener;
import rx.Observable;

public class SelectCountryActivity extends BaseActivity implements SelectCityLetterView.OnLetterClickListener, AdapterView.OnItemClickListener, TextWatcher {
    /**
     * 22 section labels: "#" for hot countries, then letters without I, O, Q, U and V. The indexOf
     * strings below use the same order, so index i always means LETTERS[i].
     */
    public static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N", "P", "R", "S", "T", "W", "X", "Y", "Z"};

    public CountryAdapter searchAdapter;
    public CountryListAdapter countryListAdapter;
    /**
     * Holds one count per LETTERS entry, at the same index.
     */
    public int[] sectionCounts;
    public SectionIndex sectionIndex;
    @BindView(R.id.letterView)
    public SelectCityLetterView mLetterView;
    @BindView(R.id.listview)
    public PinnedHeaderListView mListView;
    @BindView(R.id.matchedEmptyView)
    public View mMatchedEmptyView;
    @BindView(R.id.matchedListView)
    public ListView mMatchedListView;
    @BindView(R.id.search_cancel)
    public View mSearchCancel;
    @BindView(R.id.search_clear)
    public View mSearchClear;
    @BindView(R.id.search_edit)
    public EditText mSearchEdit;
    /**
     * matchedCountries backs searchAdapter and is refilled on every keystroke. allCountries holds
     * hot countries followed by lettered ones for the sectioned list. sourceCountries is the list
     * that search scans.
     */
    public List<Country> matchedCountries = new ArrayList<>();
    public List<Country> allCountries = new ArrayList<>();
    public List<Country> sourceCountries = new ArrayList<>();

    // Accessors used by the loader and subscriber of the country list.
    public static void setupAdapters(SelectCountryActivity activity) {
        activity.setupAdapters();
    }

    public static List<Country> getSourceCountries(SelectCountryActivity activity) {
        return activity.sourceCountries;
    }

    public static void applyCountries(SelectCountryActivity activity, List<Country> countries, List<Country> hotCountries) {
        activity.applyCountries(countries, hotCountries);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        // initView uses the bound views, so it must run after the layout is set.
        setContentLayout(R.layout.activity_select_country);
        setToolbarTitle(R.string.select_country_title);
        initView();
        loadCountryList();
        hideToolbar();
        findViewById(R.id.close).setOnClickListener(new SelectCountryCloseClickListener(this));
    }

    public final void initView() {
        // The adapter is given matchedCountries itself, so clearing and refilling that list plus
        // notifyDataSetChanged updates the search results.
        CountryAdapter adapter = new CountryAdapter(this, matchedCountries);
        searchAdapter = adapter;
        mMatchedListView.setAdapter(adapter);
        mMatchedListView.setOnItemClickListener(this);
        mSearchEdit.addTextChangedListener(this);
    }

    @OnClick({R.id.search_clear})
    public void clickSearchClear() {
        mSearchEdit.setText("");
    }

    @OnClick({R.id.search_cancel})
    public void clickSearchCancel() {
        mSearchEdit.setText("");
        mSearchCancel.setVisibility(View.GONE);
    }

    public boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemClick(CountryListAdapter.CountrySelectedEvent event) {
        selectCountry(event.country);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Position indexes matchedCountries through the search adapter.
        selectCountry(searchAdapter.getItem(position));
    }

    public final void loadCountryList() {
        showLoading();
        Observable.create(new CountryListLoader(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CountryLoadSubscriber(this));
    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString().trim();
        // The match is a case-sensitive substring test on the name, so "an" matches "Japan" but
        // not "Angola". A blank or all-space keyword skips the scan.
        if (!CommonUtils.isEmpty((CharSequence) keyword)) {
            mSearchClear.setVisibility(View.VISIBLE);
            mSearchCancel.setVisibility(View.VISIBLE);
            matchedCountries.clear();
            for (Country country : sourceCountries) {
                if (country.name.contains(keyword)) {
                    matchedCountries.add(country);
                }
            }
            searchAdapter.notifyDataSetChanged();
            // There are three outcomes: matches show the match list, no matches show the empty
            // view, and a blank keyword restores the sectioned list and letter bar.
            if (!matchedCountries.isEmpty()) {
                mMatchedListView.setVisibility(View.VISIBLE);
                mMatchedEmptyView.setVisibility(View.GONE);
                mListView.setVisibility(View.GONE);
                mLetterView.setVisibility(View.GONE);
                return;
            }
            mMatchedListView.setVisibility(View.GONE);
            mMatchedEmptyView.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
            mLetterView.setVisibility(View.GONE);
            return;
        }
        mSearchClear.setVisibility(View.GONE);
        mSearchCancel.setVisibility(View.GONE);
        mMatchedListView.setVisibility(View.GONE);
        mMatchedEmptyView.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);
        mLetterView.setVisibility(View.VISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public final void setupAdapters() {
        // The index is built from sectionCounts, which applyCountries must already have filled.
        sectionIndex = new SectionIndex(LETTERS, sectionCounts);
        CountryListAdapter adapter = new CountryListAdapter(this, allCountries, sectionIndex);
        countryListAdapter = adapter;
        mListView.setAdapter(adapter);
        mListView.setOnScrollListener(countryListAdapter);
        mListView.setPinnedHeaderView(LayoutInflater.from(this).inflate(R.layout.layout_country_list_header, mListView, false));
        mLetterView.setOnLetterClickListener(this);
    }

    // The hot countries form the "#" section in front of the lettered ones.
    public final void applyCountries(List<Country> countries, List<Country> hotCountries) {
        // Hot countries go first so they form section 0. For example, 5 hot countries and 3 with
        // letter "A" give counts[0]=5 and counts[1]=3, with the hot ones at positions 0 to 4 of
        // allCountries.
        allCountries.addAll(hotCountries);
        allCountries.addAll(countries);
        sectionCounts = new int[LETTERS.length];
        sectionCounts[0] = hotCountries.size();
        for (Country country : countries) {
            // Each country's letter must be one of the 22 labels. Any other letter gives -1, and
            // the array access fails.
            int section = "#ABCDEFGHJKLMNPRSTWXYZ".indexOf(country.letter);
            sectionCounts[section] = sectionCounts[section] + 1;
        }
    }

    public final void selectCountry(Country country) {
        Intent data = new Intent();
        // The caller reads the chosen code from the "country_code" extra.
        data.putExtra("country_code", country.code);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onLetterClick(String letter) {
        if (letter != null) {
            // The letter maps to its section index in LETTERS order. A position of -1 leaves the
            // list where it is.
            int section = "#ABCDEFGHJKLMNPRSTWXYZ".indexOf(letter);
            int pos = sectionIndex.getPositionForSection(section);
            if (pos != -1) {
                mListView.setSelection(pos);
            }
        }
    }
}
