/*
 * Lists the quiz categories in a two-column grid and offers a purchase dialog for one of them. The
 * adapter reports a pick through onPositionChanged, which opens BuyDialogFragment with this
 * fragment as target and request code 10. A RESULT_OK reply with that code sets the "TEST
 * CATEGORY" preference and refreshes the list through onResume, which reloads the categories from
 * QuizData each time.
 */
package who.are.you.UFC.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import who.are.you.UFC.MainActivity;
import who.are.you.UFC.adapters.CategoryAdapter;
import who.are.you.UFC.fragments.dialog.BuyDialogFragment;
import who.are.you.UFC.listener.OnPositionChangedListener;
import who.are.you.UFC.prefs.PreferenceHelper;
import who.are.you.UFC.quiz.Category;
import who.are.you.UFC.quiz.QuizData;
import who.are.you.khabibvsconor.R;

public class CategoryFragment extends BaseFragment implements OnPositionChangedListener {

    private RecyclerView recyclerView;

    /**
     * Kept when the view is recreated; it is created on the first resume and refilled after that.
     */
    private CategoryAdapter adapter;

    public static CategoryFragment newInstance() { return new CategoryFragment(); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_list, container, false);
        recyclerView = root.findViewById(R.id.fragment_list_recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        return root;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed dialog changes nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // 10 is the request code of the buy dialog
        if (requestCode == 10) {
            if (getActivity() instanceof MainActivity) ((MainActivity) getActivity()).getLayoutId();
            PreferenceHelper.setBoolean(getActivity(), "TEST CATEGORY", true);
            // Calling onResume directly re-reads the categories so the changed preference shows at
            // once; it also runs BaseFragment's interstitial check again.
            onResume();
        }
    }

    @Override
    public void onPositionChanged(int categoryId, int index) {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        // The category id and adapter index are passed on to the dialog.
        BuyDialogFragment dialogFragment = BuyDialogFragment.newInstance(categoryId, index);
        dialogFragment.setTargetFragment(this, 10);
        dialogFragment.show(manager, "BUY_FRAGMENT");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setTitle(R.string.choose_category, true);
        }
        List<Category> categories = new QuizData(getActivity()).getCategories();
        if (adapter == null) {
            adapter = new CategoryAdapter(getActivity(), this, categories);
        } else {
            adapter.setCategories(categories);
            adapter.notifyDataSetChanged();
        }
        // The adapter is set on every resume because a recreated view brings a new RecyclerView
        // that has no adapter.
        recyclerView.setAdapter(adapter);
    }
}
