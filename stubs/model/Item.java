// Stand-in for the item type one of db.ReportHolder's roles is built from (a type only).
package model;

public class Item {
}
