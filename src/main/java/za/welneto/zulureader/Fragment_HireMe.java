/*
 * Fragment offering two ways to ask for translation work. One button opens a chat link with a
 * prefilled greeting, and the other composes a prefilled email to a fixed address through a
 * mail-app chooser.
 */
package za.welneto.zulureader;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

public class Fragment_HireMe extends Fragment {

    public Button buyButton, mailButton;
    public Boolean form_showing = false;
    private RelativeLayout.LayoutParams params;
    public Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hireme, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        context = getActivity();


        buyButton = view.findViewById(R.id.buy);
        mailButton = view.findViewById(R.id.mail);


        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // ACTION_VIEW on a URL lets the system pick the handler, an installed app or a
                // browser; if no activity matches, startActivity throws ActivityNotFoundException.
                Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                String url = "https://api.whatsapp.com/send?phone=10000000000&text=Hello%20I%20need%20zulu%20translation%20services";
                sendIntent.setData(Uri.parse(url));
                startActivity(sendIntent);

            }
        });


        mailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                // EXTRA_EMAIL must be a String array, even for a single recipient.
                i.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"translator@mail.example"});
                i.putExtra(android.content.Intent.EXTRA_SUBJECT, "I need transplation services");
                i.putExtra(android.content.Intent.EXTRA_TEXT, "Hi ZuluReader, I need Transplation services");
                i.setType("text/html");
                // The chooser asks the user every time which app sends the mail instead of using a
                // default, and setType limits it to apps accepting text/html.
                startActivity(Intent.createChooser(i, "Send mail"));

            }
        });


    }



}
