// Stand-in for the B4A DateUtils module (b4a.example.dateutils): the app only declares fields of this
// type and never uses them.
package b4a.example;

public class dateutils {
}
