package mipt.gui;

/**
 * <code>ListResourceBundle</code> for the Russian language, which contains
 * names of processed Swing buttons and some localized messages
 */
public class Bundle_ru extends mipt.common.Bundle_ru {
  
  /**
   * Keys are the button names passed to newButton and message ids; "Delete" and "Remove" map to
   * the same word, so both buttons read alike in Russian.
   */
  protected Object[][] initContents() {
    return new Object[][] {
      {"No", "Нет"}, //for middleButton in dialogs
      {"Yes", "Да"}, //for leftButton in dialogs
      {"Cancel", "Отмена"}, //For OK/Cancel dialogs etc
      {"OK", "ОК"}, //For OK/Cancel dialogs etc
      {"Apply", "Применить"}, //For OK/Cancel dialogs etc
      {"NoToAll", "Нет для всех"},
      {"YesToAll", "Да для всех"},
      {"Inform", "Сообщение"},
      {"Warning", "Предупреждение"},
      {"Error", "Ошибка"},
      {"Confirm", "Подтверждение"},
      {"Question", "Запрос"},
      {"InputName", "Введите название"},
      {"isChanged.", "был изменён."},
      {"ObjectIsChanged.", "Редактируемый объект был изменен."},
      {"ObjectsAreChanged.", "Редактируемые объекты были изменены."},
      {"SaveChanges?", "Сохранить изменения?"},
      {"ReallyDelete", "Вы действительно хотите удалить"},
      {"OpenInNew?", "Открыть в новом окне?"},
      {"ReallyRewrite?", "Вы действительно хотите перезаписать?"},
      {"FileReadOnly", "Файл недоступен для записи"},
      {"CantSave", "Невозможно сохранить данные"},
      {"Browse", "Обзор..."},
      {"Close", "Закрыть"},
      {"Edit", "Редактировать" },
      {"Create", "Создать" },
      {"Delete", "Удалить" },
      {"Rename", "Переименовать" },
      {"Add", "Добавить" },
      {"Remove", "Удалить" }
    };
  }
  
}
