package app.xml

/** A node of the SSML sent with a speech request. */
interface XmlNode {
    fun serialize(): String
}
