/*
 * Fragment that shows the quiz layout; apart from inflating it, its only setup is storing the host
 * activity as its context.
 */
package za.welneto.zulureader;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

public class Fragment_Quiz extends Fragment {

    public ImageView AddFolderImage;
    public LinearLayout AddFolderForm;
    public Boolean form_showing = false;
    private RelativeLayout.LayoutParams params;
    public Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_quiz, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        context = getActivity();


    }


}
