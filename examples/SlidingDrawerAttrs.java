/*
 * Builds an array shaped like R.styleable.SlidingDrawer from attr=value arguments, then prints the
 * slots at three index constants; a slot with no matching argument prints null.
 */
import com.soltedex.particleplay.R;

// Reads a sliding drawer's attributes the way its view would, from values set by attr=value arguments.
public class SlidingDrawerAttrs {
    public static void main(String[] args) throws Exception {
        String[] values = new String[R.styleable.SlidingDrawer.length];
        for (String arg : args) {
            String[] pair = arg.split("=", 2);
            // The attr name is looked up as a field on R.attr, so an unknown name throws
            // NoSuchFieldException.
            int id = R.attr.class.getField(pair[0]).getInt(null);
            // Every slot is scanned, so an id listed twice fills both slots; a later argument for
            // the same attr overwrites an earlier one.
            for (int i = 0; i < values.length; i++) {
                if (R.styleable.SlidingDrawer[i] == id) {
                    values[i] = pair[1];
                }
            }
        }
        System.out.println("handle: " + values[R.styleable.SlidingDrawer_handle]);
        System.out.println("content: " + values[R.styleable.SlidingDrawer_content]);
        System.out.println("orientation: " + values[R.styleable.SlidingDrawer_orientation]);
    }
}
