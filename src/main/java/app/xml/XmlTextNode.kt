/*
 * Holds mutable text that serializes as the buffer's current contents.
 */
package app.xml

class XmlTextNode(text: String) : XmlNode {
    val text = StringBuilder(text)
    override fun serialize(): String {
        return text.toString()
    }
}
