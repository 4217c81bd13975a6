/*
 * Shows a news list with pull-to-refresh. The injected presenter receives the injected adapter and
 * the recycler view to page through, and each refresh, including the one at startup, calls its
 * refreshPage. The success and failure callbacks only stop the spinner. A tap on a row opens the
 * news detail screen with that row's id and title.
 */
package com.elvitra.housekeeper.ui.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.elvitra.housekeeper.FetchNewsQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.base.BaseMvpFragment;
import com.elvitra.housekeeper.ui.circle.InformationDetailActivity;
import com.elvitra.housekeeper.ui.fragment.adapter.InformationAdapter;
import com.elvitra.housekeeper.ui.presenter.impl.circle.InformationPresenter;
import com.elvitra.housekeeper.ui.view.IInformationView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import javax.inject.Inject;

public class InformationFragment extends BaseMvpFragment<InformationPresenter> implements IInformationView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * The injector sets this field directly, which requires it to be non-private.
     */
    @Inject
    InformationAdapter informationAdapter;

    public static InformationFragment newInstance() {
        return new InformationFragment();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_information;
    }

    @Override
    protected void initView(final LayoutInflater inflater) {
        super.initView(inflater);
        final LinearLayoutManager mLinearLayoutManager =
                new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .color(getResources().getColor(R.color.global_line))
                .sizeResId(R.dimen.divider)
                .build());
        // getInformationSuccess never touches the adapter, so the rows shown come from what the
        // presenter does with the adapter and list it receives here.
        mPresenter.initPageAdapter(informationAdapter, mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        onRefresh();
    }

    @Override
    protected void initEvent() {
        // Reads id and title from the adapter's current data at the tapped position and passes
        // them as the newsId and title extras.
        informationAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext() , InformationDetailActivity.class);
            intent.putExtra("newsId",informationAdapter.getData().get(position).id());
            intent.putExtra("title",informationAdapter.getData().get(position).title());
            startActivity(intent);
        });
    }

    @Override
    public void getInformationSuccess(List<FetchNewsQuery.News> information) {
        // The list argument is ignored here; only the spinner is stopped.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void loadError(String msg) {
        mSwipeRefreshLayout.setRefreshing(false);
    }


    @Override
    public void onRefresh() {
        mPresenter.refreshPage();
    }
}
