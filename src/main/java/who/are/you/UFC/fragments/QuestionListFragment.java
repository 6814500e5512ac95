/*
 * Lists the stored answer records of one category in a three-column grid. The category id comes
 * from the arguments in onCreate. Each resume re-reads the records from DatabaseManager and hands
 * them to a LevelAdapter that is created once and refilled on later resumes.
 */
package who.are.you.UFC.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import who.are.you.UFC.MainActivity;
import who.are.you.UFC.adapters.LevelAdapter;
import who.are.you.UFC.database.DatabaseManager;
import who.are.you.UFC.quiz.AnswerPoint;
import who.are.you.khabibvsconor.R;

public class QuestionListFragment extends Fragment {

    private RecyclerView recyclerView;

    /**
     * Replaced with a fresh query result on every resume.
     */
    private List<AnswerPoint> items;

    private LevelAdapter adapter;

    /**
     * Category string resource id, used as the database query key and passed to the adapter.
     */
    private int categoryId;

    public static QuestionListFragment newInstance(int categoryId) {
        Bundle args = new Bundle();
        args.putInt("CATEGORY ID", categoryId);
        QuestionListFragment adapter = new QuestionListFragment();
        adapter.setArguments(args);
        return adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_list, container, false);
        recyclerView = root.findViewById(R.id.fragment_list_recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryId = getArguments().getInt("CATEGORY ID");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setTitle(R.string.choose_question, true);
        }
        // Queried on each resume so the grid matches the database at that moment.
        items = DatabaseManager.getInstance(getActivity()).getAnswers(categoryId);
        if (adapter == null) {
            adapter = new LevelAdapter(getActivity(), items, categoryId);
        } else {
            adapter.setLevels(items);
        }
        // setAdapter runs every time because a recreated view has a new RecyclerView;
        // notifyDataSetChanged then covers the refilled list.
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
