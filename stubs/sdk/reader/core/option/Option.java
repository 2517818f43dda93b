// Stand-in for the novel reader engine (reader.*): one reader setting.
package reader.core.option;

public class Option<T> {
    private T value;

    public Option(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
