/*
 * Shows a browsable, searchable list of categories under the parent id from the launching intent,
 * and drills down one level at a time. The presenter answers each querySubCategories call by
 * calling initCategory and then initHotCategory. initHotCategory pushes the list into the adapter
 * and the section decoration, and it sets the title by whether subCategoryId is set. Tapping an
 * item records its id and name and queries its children; if that reply is empty, the shop search
 * screen opens instead. Back re-queries the root while a sub level is shown, and the search box
 * filters the held list through the presenter.
 */
package com.elvitra.housekeeper.ui.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.SubCategoriesQuery;
import com.elvitra.housekeeper.base.BaseMvpActivity;
import com.elvitra.housekeeper.type.CategoryStatus;
import com.elvitra.housekeeper.ui.home.adapter.CategoryAdapter;
import com.elvitra.housekeeper.ui.home.adapter.CategoryInnerListener;
import com.elvitra.housekeeper.ui.home.decoration.CategoryDividerItemDecoration;
import com.elvitra.housekeeper.ui.home.decoration.CategorySectionItemDecoration;
import com.elvitra.housekeeper.ui.presenter.impl.home.CategoryPresenter;
import com.elvitra.housekeeper.ui.view.ICategoryView;
import com.elvitra.housekeeper.utils.ViewUtil;
import com.zaaach.citypicker.util.ScreenUtil;
import com.zaaach.citypicker.view.SideIndexBar;

import java.util.ArrayList;
import java.util.List;

public class CategoryActivity extends BaseMvpActivity<CategoryPresenter> implements ICategoryView, View.OnClickListener, TextWatcher, SideIndexBar.OnIndexTouchedChangedListener {

    private TextView mOverlayTextView;
    private LinearLayoutManager mLayoutManager;
    private SideIndexBar mIndexBar;
    private EditText mSearchBox;
    private ImageView mClearAllBtn;
    private TextView mCancelBtn;
    private View mEmptyView;
    private CategoryAdapter mAdapter;

    /**
     * Full list for the level now shown. Each initCategory call replaces it with a new copy, and
     * initHotCategory may insert a header entry at index 0. Search always filters from this list.
     */
    private List<SubCategoriesQuery.Category> mAllCategories;
    private List<SubCategoriesQuery.Category> mHotCategories;
    /**
     * Whatever search last showed: for an empty keyword this is the very same list object as
     * mAllCategories, otherwise the presenter's filtered list.
     */
    private List<SubCategoriesQuery.Category> mResults;

    private RecyclerView mRecyclerView;
    private CategorySectionItemDecoration mCategorySectionItemDecoration;
    private String categoryId;
    /**
     * Id of the item last tapped; while non-empty, replies are treated as a sub level. It is
     * cleared on going back, or when the tapped item turns out to have no children.
     */
    private String subCategoryId;
    private String subCategoryName;


    @Override
    protected void getIntentData() {
        // Null when the extra is missing, in which case initView starts no query and the list
        // stays empty.
        categoryId = getIntent().getStringExtra("categoryId");
    }

    @Override
    protected void initView() {
        mTitle.setTitle("类别");
        mTitle.setLeftOnClickListener(v -> onBackPressedSupport());

        if (categoryId != null) {
            // The loading dialog is opened before the query, and initHotCategory or
            // queryCategoryError is what hides it again.
            ViewUtil.showDefaultLoading(this);
            mPresenter.querySubCategories(categoryId);
        }

        initViews();
    }

    private void initViews() {
        mRecyclerView = findViewById(R.id.cp_city_recyclerview);

        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        // mAllCategories is still null here when the query is in flight; the decoration and adapter
        // get real data later through setData and updateData.
        mCategorySectionItemDecoration = new CategorySectionItemDecoration(this, mAllCategories);
        // Kept at index 0 so search can fetch it back with getItemDecorationAt(0); the divider
        // sits at index 1.
        mRecyclerView.addItemDecoration(mCategorySectionItemDecoration, 0);
        mRecyclerView.addItemDecoration(new CategoryDividerItemDecoration(this), 1);

        //load data
        mAdapter = new CategoryAdapter(this, mAllCategories, mHotCategories);
        mAdapter.setInnerListener(new CategoryInnerListener() {
            @Override
            public void itemClick(int position, SubCategoriesQuery.Category data) {
                ViewUtil.showLoading(CategoryActivity.this, "查询中", false);

                // The id and name are remembered so initHotCategory can tell a drill-down reply
                // from a top-level one, and can open the shop search with them if the reply is
                // empty.
                subCategoryId = data.id();
                subCategoryName = data.name();
                mPresenter.querySubCategories(data.id());
            }
        });
        mAdapter.autoLocate(true);
        mAdapter.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mAdapter.refreshLocationItem();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        });

        //index bar
        mOverlayTextView = findViewById(R.id.cp_overlay);
        mIndexBar = findViewById(R.id.cp_side_index_bar);
        mIndexBar.setNavigationBarHeight(ScreenUtil.getNavigationBarHeight(this));
        // Touching a letter on the index bar calls onIndexChanged, which scrolls the adapter to
        // that section.
        mIndexBar.setOverlayTextView(mOverlayTextView).setOnIndexChangedListener(this);
        mEmptyView = findViewById(R.id.cp_empty_view);

        //search
        mSearchBox = findViewById(R.id.cp_search_box);
        // Every edit runs search through afterTextChanged.
        mSearchBox.addTextChangedListener(this);
        mClearAllBtn = findViewById(R.id.cp_clear_all);
        mClearAllBtn.setOnClickListener(this);
        mCancelBtn = findViewById(R.id.cp_cancel);
        mCancelBtn.setOnClickListener(this);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initCategory(List<SubCategoriesQuery.Category> list) {
        // Copied into a new ArrayList so that inserting the header in initHotCategory changes only
        // this activity's list, not the one passed in.
        mAllCategories = new ArrayList<>(list);
    }

    @Override
    public void initHotCategory(List<SubCategoriesQuery.Category> list, boolean hasHot) {

        // With hot items, a header category with HOT status is put at index 0, ahead of the
        // regular entries, so that section comes first.
        if (hasHot) {
            mHotCategories = list;
            //add hot brands section header
            SubCategoriesQuery.Category hotHeader =
                    new SubCategoriesQuery.Category("", "", "热门品牌","", CategoryStatus.HOT, "热门品牌");
            // Assumes initCategory already ran for this reply; otherwise mAllCategories is null here.
            mAllCategories.add(0, hotHeader);
        }

        if (hasHot) {
            //set data
            mAdapter.setHotData(mHotCategories);
        }

        ViewUtil.hideLoading();

        // There are three outcomes. A tapped item whose reply is empty opens ShopSearchActivity
        // and clears subCategoryId, leaving the rows on screen untouched. A tapped item with
        // children shows them under the sub-level title. A first load, or a reload after back,
        // uses the top-level title. For example, if tapping id X returns 0 entries, shop search
        // opens with X and its name.
        if (!TextUtils.isEmpty(subCategoryId)&&mAllCategories.isEmpty()){
            ShopSearchActivity.show(this, subCategoryId, subCategoryName);
            subCategoryId = null;
        }else if (!TextUtils.isEmpty(subCategoryId)) {
            mTitle.setTitle("子类别");
            mAdapter.updateData(mAllCategories);
            mCategorySectionItemDecoration.setData(mAllCategories);
        } else {
            mTitle.setTitle("类别");
            mAdapter.updateData(mAllCategories);
            mCategorySectionItemDecoration.setData(mAllCategories);
        }

    }

    @Override
    public void onBackPressedSupport() {
        // Only the root is kept as history, so back from any depth re-queries categoryId. Clearing
        // subCategoryId first makes that reply take the top-level branch in initHotCategory.
        if (!TextUtils.isEmpty(subCategoryId) && categoryId != null) {
            // 返回高层
            subCategoryId = null;
            mPresenter.querySubCategories(categoryId);
        } else
            super.onBackPressedSupport();
    }

    @Override
    public void queryCategoryError(String msg) {

        // Only the loading dialog is hidden; msg is not shown and the list keeps its previous
        // rows.
        ViewUtil.hideLoading();
    }

    @Override
    public void onIndexChanged(String s, int position) {
        // The position argument is not used; the adapter finds the section from the letter alone.
        mAdapter.scrollToSection(s);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cp_cancel:
                // The cancel button re-runs search with the current text rather than clearing it.
                search(mSearchBox.getText().toString());
                break;
            case R.id.cp_clear_all:
                // Setting empty text fires afterTextChanged, which runs search with an empty
                // keyword and restores the full list.
                mSearchBox.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        search(s.toString());
    }

    private void search(String keyword) {
        // An empty keyword hides the clear button and the empty view and shows the whole current
        // level. Any other keyword is filtered by the presenter's queryCategoryWith.
        if (TextUtils.isEmpty(keyword)) {
            mClearAllBtn.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);

            mResults = mAllCategories;
            ((CategorySectionItemDecoration) mRecyclerView.getItemDecorationAt(0)).setData(mResults);
            mAdapter.updateData(mResults);
        } else {
            mClearAllBtn.setVisibility(View.VISIBLE);

            mResults = mPresenter.queryCategoryWith(mAllCategories,keyword);
            ((CategorySectionItemDecoration) mRecyclerView.getItemDecorationAt(0)).setData(mResults);
            // On no match, only the empty view is shown; the adapter is updated only when there
            // are results.
            if (mResults == null || mResults.isEmpty()) {
                mEmptyView.setVisibility(View.VISIBLE);
            } else {
                mEmptyView.setVisibility(View.GONE);
                mAdapter.updateData(mResults);
            }
        }
        // Each search scrolls back to the top so the first result is in view.
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category;
    }
}
