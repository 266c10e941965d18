/*
 * Models an element with attributes and child nodes, serializing recursively to markup and
 * self-closing when it has no children.
 */
package app.xml

class XmlElement(val name: String) : XmlNode {
    val attributes = HashMap<String, String>()
    val children = ArrayList<XmlNode>()
    override fun serialize(): String {
        val sb = StringBuilder("<")
        sb.append(name)
        for (it in attributes.entries) {
            // Attribute order follows HashMap iteration, so output order is not guaranteed stable.
            sb.append(" ${it.key}=\"${it.value}\"")
        }
        if (children.isEmpty()) {
            sb.append("/>")
        } else {
            sb.append(">")
            for (node in children) {
                sb.append(node.serialize())
            }
            sb.append("</$name>")
        }
        return sb.toString()
    }

    /**
     * A key that is already present has its value overwritten.
     */
    fun putAttributes(map:Map<String,String>){
        for (it in map.entries){
            attributes[it.key] = it.value
        }
    }
}
