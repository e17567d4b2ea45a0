/*
 * Lets callers get a Router from any implementer through getRouter.
 */
package app.navbar

import router.Router

public interface RouterHolder {
    public fun getRouter(): Router
}
