/*
 * Splits a word into syllables joined with hyphens. read_out reads the word one letter at a time
 * into a buffer. Whenever the buffer equals a vowel or an entry in the syllable list, it is
 * appended to the output with a "-" and the buffer is cleared. The output, buffer and word are all
 * fields, so read_out continues from whatever state an earlier call left behind.
 */
package za.welneto.zulureader;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.List;

public class ZuluSpeech extends AppCompatActivity {

    /**
     * The hyphenated result, built up across the loop in read_out and returned by it.
     */
    public String red_text = "";



    public String silible = "";
    /**
     * Letters read since the last emitted syllable, carried into the next loop step.
     */
    public String last_silible = "";


    public String read_word;
    /**
     * Single vowels match only when the buffer is empty, such as a word-initial "a".
     */
    List zulu_vowl = Arrays.asList("a","e","i","o","u");



    /**
     * Each row is one consonant group followed by each of the five vowels, so a match always ends
     * on a vowel. Repeated rows do not change the result, because contains only checks for
     * presence.
     */
    List zulu_silibles = Arrays.asList(
            "ba","be","bi","bo","bu",
            "bha","bhe","bhi","bho","bhu",
            "ca","ce","ci","co","cu",
            "cha","che","chi","cho","chu",
            "da","de","di","do","du",
            "dla","dle","dli","dlo","dlu",
            "dwa","dwe","dwi","dwo","dwu",
            "fa","fe","fi","fo","fu",
            "ga","ge","gi","go","gu",
            "ha","he","hi","ho","hu",
            "hha","hhe","hhi","hho","hhu",
            "hla","hle","hli","hlo","hlu",
            "ja","je","ji","jo","ju",
            "jwa","jwe","jwi","jwo","jwu",
            "ka","ke","ki","ko","ku",
            "kha","khe","khi","kho","khu",
            "la","le","li","lo","lu",
            "ma","me","mi","mo","mu",
            "mba","mbe","mbi","mbo","mbu",
            "mda","mde","mdi","mdo","mdu",
            "mgxa","mgxe","mgxi","mgxo","mgxu",
            "mnga","mnge","mngi","mngo","mngu",
            "mnga","mnge","mngi","mngo","mngu",
            "mpa","mpe","mpi","mpo","mpu",
            "msa","mse","msi","mso","msu",
            "mxa","mxe","mxi","mxo","mxu",
            "na","ne","ni","no","nu",
            "nca","nce","nci","nco","ncu",
            "nda","nde","ndi","ndo","ndu",
            "ndwa","ndwe","ndwi","ndwo","ndwu",
            "ngqa","ngqe","ngqi","ngqo","ngqu",
            "ngwa","ngwe","ngwi","ngwo","ngwu",
            "nhla","nhle","nhli","nhlo","nhlu",
            "nja","nje","nji","njo","nju",
            "nga","nge","ngi","ngo","ngu",
            "nqa","nqe","nqi","nqo","nqu",
            "nsa","nse","nsi","nso","nsu",
            "nta","nte","nti","nto","ntu",
            "nxa","nxe","nxi","nxo","nxu",
            "pa","pe","pi","po","pu",
            "pha","phe","phi","pho","phu",
            "qa","qe","qi","qo","qu",
            "ra","re","ri","ro","ru",
            "sa","se","si","so","su",
            "sga","sge","sgi","sgo","sgu",
            "sgwa","sgwe","sgwi","sgwo","sgwu",
            "skha","skhe","skhi","skho","skhu",
            "skhwa","skhwe","skhwi","skhwo","skhwu",
            "stha","sthe","sthi","stho","sthu",
            "sta","ste","sti","sto","stu",
            "ta","te","ti","to","tu",
            "tsha","tshe","tshi","tsho","tshu",
            "tha","the","thi","tho","thu",
            "tsha","tshe","tshi","tsho","tshu",
            "va","ve","vi","vo","vu",
            "wa","we","wi","wo","wu",
            "xa","xe","xi","xo","xu",
            "ya","ye","yi","yo","yu",
            "za","ze","zi","zo","zu"
    );


    public ZuluSpeech(String read_word)
    {

        this.read_word = read_word;

    }

    public String read_out()
    {

        // build up letters until they form a vowel or a known syllable, then emit it with a hyphen
        for(int i = 0; i < read_word.length(); i++)
        {

            // Only the new letter is lowercased; the buffer is already lowercase from earlier
            // steps. For "Ngiyabonga", the steps go n, ng, ngi, which matches and emits "ngi-",
            // then y, ya, then b, bo, then n, ng, nga, giving "ngi-ya-bo-nga-".
            silible = last_silible + String.valueOf(read_word.charAt(i)).toLowerCase();

            // A buffer is never shortened. After "br", which no entry begins with, the later
            // letters keep joining it. Letters still in the buffer when the word ends are not
            // added to red_text.
            if(zulu_vowl.contains(silible)) { red_text = red_text + silible + "-"; last_silible = "";}
            else if(zulu_silibles.contains(silible) ){ red_text = red_text + silible + "-"; last_silible = ""; } else {last_silible = silible; }

        }

        // The result always ends with "-" if anything matched. It is "" for an empty word, or for
        // one where no syllable matches.
        return red_text;

    }
}
