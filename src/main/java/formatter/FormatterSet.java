/*
 * A serializable, indexed collection of format parts, together with their count.
 */
package formatter;

import java.io.Serializable;

public interface FormatterSet extends Serializable {
    FormatPart partAt(int index);
    public int count();
}
