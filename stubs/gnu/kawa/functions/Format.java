// Stand-in for Kawa's gnu.kawa.functions.Format: formatToString puts each argument's text where the
// format has ~A.
package gnu.kawa.functions;

public class Format {
    public static String formatToString(int column, Object format, Object... args) {
        String text = format.toString();
        StringBuilder out = new StringBuilder();
        int next = 0;
        // Only ~A is expanded here and column is ignored; Kawa's Format also handles ~S, ~% and
        // the other directives.
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '~' && i + 1 < text.length() && Character.toUpperCase(text.charAt(i + 1)) == 'A') {
                out.append(args[next++]);
                i++;
            } else {
                out.append(text.charAt(i));
            }
        }
        return out.toString();
    }
}
