package app.query

/** Builds MediaStore query clauses; kind names the query it serves. */
class QueryFactory(val kind: Int) {
    /** "column DESC", with " LIMIT n" when limit is not -1. */
    fun sortOrder(limit: Int, column: String, desc: Boolean): String =
        "$column ${if (desc) "DESC" else "ASC"}" + if (limit != -1) " LIMIT $limit" else ""
}
