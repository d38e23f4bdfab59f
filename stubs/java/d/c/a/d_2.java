/* Stand-in for XXPermissions' OnPermissionCallback (library not served): result of a permission request. */
package d.c.a;

import java.util.List;

public interface d_2 {
    // Some (or all, when all == true) of the asked permissions are granted
    void b(List<String> permissions, boolean all);

    // Some permissions are denied; never == true when one was denied for good
    void a(List<String> permissions, boolean never);
}
