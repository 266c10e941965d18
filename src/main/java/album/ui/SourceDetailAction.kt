/*
 * Shows a message with the clicked row's source title.
 */
package album.ui

import app.util.AppHelpers

val sourceDetailAction: (AlbumUIBean) -> Unit = {

    AppHelpers.showMessage(it.source.title)

}
