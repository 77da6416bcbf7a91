package android.support.v7;

/** A component with no children. */
public class LeafComponent extends Component {
}
