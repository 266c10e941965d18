/*
 * Builds the SSML "speak" root element from the given child nodes, kept in order, and from
 * optional attributes.
 */
package app.xml

object SpeakElements {
    @JvmStatic
    fun createSpeakElement(childElems: Array<XmlNode?>, attributes: Map<String, String>?): XmlElement {
        val speakElement = XmlElement("speak")
        for (itm in childElems) {
            // Null entries are skipped, so callers can pass optional parts directly.
            if (null == itm) continue
            speakElement.children.add(itm)
        }
        attributes?.let {
            speakElement.putAttributes(attributes)
        }
        return speakElement
    }
}
