/*
 * Builds a fixed catalog of 29 Language entries once, in the constructor, and exposes it as a
 * public list. Each entry gets an integer, a flag drawable resource, a short code, an English
 * name, a second name string, and false as its last argument. The entries are placed in an array
 * in the same order as their integer arguments. The array is then wrapped as a list, so element
 * position matches each entry's first argument.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.Language;

/**
 * Holds no state besides the list, so each instance builds its own separate set of Language
 * objects.
 */
public final class LanguageCatalog {

    /**
     * The final modifier only stops reassignment; because the list comes from Arrays.asList, its
     * elements can still be replaced with set, while add or remove throw
     * UnsupportedOperationException.
     */
    public final List<Language> languages;

    /**
     * The first constructor argument runs 0 through 28 without gaps, and each value equals the
     * array slot the entry is stored in below, so a new entry must take the next number and a
     * matching slot.
     */
    public LanguageCatalog() {
        Language english = new Language(0, R.drawable.img_flag_en, "en", "English", "English", false);
        Language afrikaans = new Language(1, R.drawable.img_flag_af, "af", "Afrikaans", "Afrikaans", false);
        Language arabic = new Language(2, R.drawable.img_flag_ar, "ar", "Arabic", "\u0627\u0644\u0639\u0631\u0628\u064A\u0629", false);
        Language bengali = new Language(3, R.drawable.img_flag_bn, "bn", "Bengali", "\u09AC\u09BE\u0982\u09B2\u09BE", false);
        Language chinese = new Language(4, R.drawable.img_flag_zh, "zh", "Chinese", "\u4E2D\u6587", false);
        Language czech = new Language(5, R.drawable.img_flag_cs, "cs", "Czech", "\u010Ce\u0161tina", false);
        Language danish = new Language(6, R.drawable.img_flag_da, "da", "Danish", "Dansk", false);
        Language dutch = new Language(7, R.drawable.img_flag_nl, "nl", "Dutch", "Nederlands", false);
        Language finnish = new Language(8, R.drawable.img_flag_fi, "fi", "Finnish", "Suomi", false);
        Language french = new Language(9, R.drawable.img_flag_fr, "fr", "French", "Fran\347ais", false);
        Language german = new Language(10, R.drawable.img_flag_de, "de", "German", "Deutsch", false);
        Language hindi = new Language(11, R.drawable.img_flag_hi, "hi", "Hindi", "\u0939\u093F\u0928\u094D\u0926\u0940", false);
        Language indonesian = new Language(12, R.drawable.img_flag_in, "id", "Indonesian", "Bahasa Indonesia", false);
        Language italian = new Language(13, R.drawable.img_flag_it, "it", "Italian", "Italiano", false);
        Language japanese = new Language(14, R.drawable.img_flag_ja, "ja", "Japanese", "\u65E5\u672C\u8A9E", false);
        Language korean = new Language(15, R.drawable.img_flag_ko, "ko", "Korean", "\uD55C\uAD6D\uC5B4", false);
        Language malay = new Language(16, R.drawable.img_flag_ms, "ms", "Malay", "Bahasa Melayu", false);
        Language persian = new Language(17, R.drawable.img_flag_fa, "fa", "Persian", "\u0641\u0627\u0631\u0633\u06CC", false);
        Language polish = new Language(18, R.drawable.img_flag_pl, "pl", "Polish", "Polski", false);
        Language portuguese = new Language(19, R.drawable.img_flag_pt, "pt", "Portuguese", "Portugu\352s", false);
        Language russian = new Language(20, R.drawable.img_flag_ru, "ru", "Russian", "\u0420\u0443\u0441\u0441\u043A\u0438\u0439", false);
        Language spanish = new Language(21, R.drawable.img_flag_es, "es", "Spanish", "Espa\361ol", false);
        Language swedish = new Language(22, R.drawable.img_flag_sv, "sv", "Swedish", "Svenska", false);
        Language tamil = new Language(23, R.drawable.img_flag_ta, "ta", "Tamil", "\u0BA4\u0BAE\u0BBF\u0BB4\u0BCD", false);
        Language thai = new Language(24, R.drawable.img_flag_th, "th", "Thai", "\u0E44\u0E17\u0E22", false);
        Language turkish = new Language(25, R.drawable.img_flag_tr, "tr", "Turkish", "T\u00FCrk\u00E7e", false);
        Language ukrainian = new Language(26, R.drawable.img_flag_uk, "uk", "Ukrainian", "\u0423\u043A\u0440\u0430\u0457\u043D\u0441\u044C\u043A\u0430", false);
        Language urdu = new Language(27, R.drawable.img_flag_ur, "ur", "Urdu", "\u0627\u0631\u062F\u0648", false);
        Language vietnamese = new Language(28, R.drawable.img_flag_vi, "vi", "Vietnamese", "Ti\u1EBFng Vi\u1EC7t", false);
        // The length 29 must equal the number of entries assigned below; adding a language without
        // enlarging it throws ArrayIndexOutOfBoundsException, and enlarging it without assigning
        // leaves a null element in the list.
        Language[] languageArray = new Language[29];
        languageArray[0]=english;
        languageArray[1]=afrikaans;
        languageArray[2]=arabic;
        languageArray[3]=bengali;
        languageArray[4]=chinese;
        languageArray[5]=czech;
        languageArray[6]=danish;
        languageArray[7]=dutch;
        languageArray[8]=finnish;
        languageArray[9]=french;
        languageArray[10]=german;
        languageArray[11]=hindi;
        languageArray[12]=indonesian;
        languageArray[13]=italian;
        languageArray[14]=japanese;
        languageArray[15]=korean;
        languageArray[16]=malay;
        languageArray[17]=persian;
        languageArray[18]=polish;
        languageArray[19]=portuguese;
        languageArray[20]=russian;
        languageArray[21]=spanish;
        languageArray[22]=swedish;
        languageArray[23]=tamil;
        languageArray[24]=thai;
        languageArray[25]=turkish;
        languageArray[26]=ukrainian;
        languageArray[27]=urdu;
        languageArray[28]=vietnamese;
        // Arrays.asList wraps the array rather than copying it, so the list keeps this exact order
        // and fixed size of 29.
        languages = Arrays.asList(languageArray);
    }
}
