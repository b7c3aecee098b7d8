package app.plugin;

/** The generated-class name Room's builder looks up for StatementDb. */
public class StatementDb_Impl extends StatementDb {
}
