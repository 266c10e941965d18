/*
 * Describes one schema upgrade step from one version to another.
 */
package migration

import app.voice2.SchemaMigration

class MigrationStep(
    val fromVersion: Int, 
    val toVersion: Int, 
    val migrateCallback: SchemaMigration
)
