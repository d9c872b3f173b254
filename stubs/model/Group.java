// Stand-in for the group type one of db.ReportHolder's roles is built from (a type only).
package model;

public class Group {
}
